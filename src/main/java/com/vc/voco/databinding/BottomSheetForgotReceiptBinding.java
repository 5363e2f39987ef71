/*
 * Declares three views of the bottom_sheet_forgot_receipt layout, two buttons and a close text, as
 * public final fields, and gives static ways to get the binding. Every inflate overload ends in
 * inflateInternal with the same layout id, and each bind overload casts the binding found for an
 * existing view. Where no component is given, DataBindingUtil's default component is used. The
 * class keeps no state beyond the three views.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetForgotReceiptBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGetHelp;

  @NonNull
  public final Button buttonVerifyWithStatement;

  @NonNull
  public final TextView textViewClose;

  /**
   * The int is the count of observed fields passed to the base class; the concrete binding uses 0.
   */
  protected BottomSheetForgotReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonGetHelp, Button buttonVerifyWithStatement,
      TextView textViewClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGetHelp = buttonGetHelp;
    this.buttonVerifyWithStatement = buttonVerifyWithStatement;
    this.textViewClose = textViewClose;
  }

  @NonNull
  public static BottomSheetForgotReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the view is also added
    // under it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetForgotReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id ties the result to the three fields; the component overloads are marked
    // deprecated.
    return ViewDataBinding.<BottomSheetForgotReceiptBinding>inflateInternal(inflater, R.layout.bottom_sheet_forgot_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetForgotReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form for when no parent is at hand; it inflates unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetForgotReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the returned root is standalone.
    return ViewDataBinding.<BottomSheetForgotReceiptBinding>inflateInternal(inflater, R.layout.bottom_sheet_forgot_receipt, null, false, component);
  }

  public static BottomSheetForgotReceiptBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated instead of making a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetForgotReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view came from this layout.
    return (BottomSheetForgotReceiptBinding)bind(component, view, R.layout.bottom_sheet_forgot_receipt);
  }
}
