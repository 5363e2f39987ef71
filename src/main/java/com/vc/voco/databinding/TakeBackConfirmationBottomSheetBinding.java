/*
 * Abstract view holder for the take_back_confirmation_bottom_sheet layout, exposing its title and
 * description text views and two buttons as final fields. Static factories inflate that layout,
 * attached to a parent or detached, or bind an existing root view. They all route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind using the same layout id, and the data
 * binding library supplies the concrete subclass.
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

public abstract class TakeBackConfirmationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button shopTheStoreButton;

  @NonNull
  public final TextView titleText;

  /**
   * A subclass passes in views it has already found; this constructor stores them and hands the
   * local field count to ViewDataBinding.
   */
  protected TakeBackConfirmationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionText, Button dismissButton,
      Button shopTheStoreButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.dismissButton = dismissButton;
    this.shopTheStoreButton = shopTheStoreButton;
    this.titleText = titleText;
  }

  @NonNull
  public static TakeBackConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves DataBindingUtil's current default component and calls the overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeBackConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.take_back_confirmation_bottom_sheet. If root is non-null it also supplies
    // layout params, and it becomes the parent when attachToRoot is true.
    return ViewDataBinding.<TakeBackConfirmationBottomSheetBinding>inflateInternal(inflater, R.layout.take_back_confirmation_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TakeBackConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeBackConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach give a detached tree that the caller has to place in a
    // container.
    return ViewDataBinding.<TakeBackConfirmationBottomSheetBinding>inflateInternal(inflater, R.layout.take_back_confirmation_bottom_sheet, null, false, component);
  }

  /**
   * The view must be the root of a take_back_confirmation_bottom_sheet layout for the binding to
   * line up with its fields.
   */
  public static TakeBackConfirmationBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeBackConfirmationBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast is needed because the library's bind is typed to ViewDataBinding.
    return (TakeBackConfirmationBottomSheetBinding)bind(component, view, R.layout.take_back_confirmation_bottom_sheet);
  }
}
