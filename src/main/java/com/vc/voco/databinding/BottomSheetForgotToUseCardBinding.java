/*
 * Exposes the two image views and the upload button of the bottom_sheet_forgot_to_use_card layout
 * as public final fields. Static inflate overloads create the view tree from that layout id
 * through inflateInternal, and bind overloads take an existing tree. In both cases the concrete
 * binding comes back typed as this class. Without an explicit component, DataBindingUtil's default
 * is passed along.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

/**
 * Callers reach views through these fields instead of findViewById; the class has no data
 * variables.
 */
public abstract class BottomSheetForgotToUseCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewGetHelp;

  @NonNull
  public final Button uploadReceiptButton;

  /**
   * Called by subclasses with views already located in the tree; each field is written only here.
   */
  protected BottomSheetForgotToUseCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewBack, ImageView imageViewGetHelp,
      Button uploadReceiptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.imageViewGetHelp = imageViewGetHelp;
    this.uploadReceiptButton = uploadReceiptButton;
  }

  @NonNull
  public static BottomSheetForgotToUseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the parent for layout params, and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetForgotToUseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here fixes which view tree the fields describe; the component overloads are
    // marked deprecated.
    return ViewDataBinding.<BottomSheetForgotToUseCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_forgot_to_use_card, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetForgotToUseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetForgotToUseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any container.
    return ViewDataBinding.<BottomSheetForgotToUseCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_forgot_to_use_card, null, false, component);
  }

  public static BottomSheetForgotToUseCardBinding bind(@NonNull View view) {
    // For a tree that already exists, such as one a framework callback hands back.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetForgotToUseCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout.
    return (BottomSheetForgotToUseCardBinding)bind(component, view, R.layout.bottom_sheet_forgot_to_use_card);
  }
}
