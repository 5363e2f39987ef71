/*
 * Exposes the three views of the bottom_sheet_did_not_go_v2 layout as public final fields and
 * offers static factories that return the concrete binding. Each inflate overload ends in
 * inflateInternal with this layout id, and both bind overloads pass through ViewDataBinding.bind,
 * so callers never call the constructor. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetDidNotGoV2Binding extends ViewDataBinding {
  @NonNull
  public final Button buttonBookNow;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final TextView textViewGuidelines;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; each field is set
   * once here and never reassigned.
   */
  protected BottomSheetDidNotGoV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBookNow, ImageView imageViewDownArrow, TextView textViewGuidelines) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBookNow = buttonBookNow;
    this.imageViewDownArrow = imageViewDownArrow;
    this.textViewGuidelines = textViewGuidelines;
  }

  @NonNull
  public static BottomSheetDidNotGoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params for the new root; the view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDidNotGoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what makes the returned binding match these fields; the
    // component overloads are marked deprecated.
    return ViewDataBinding.<BottomSheetDidNotGoV2Binding>inflateInternal(inflater, R.layout.bottom_sheet_did_not_go_v2, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDidNotGoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDidNotGoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and nothing is attached, so the new root gets no layout params from a
    // parent.
    return ViewDataBinding.<BottomSheetDidNotGoV2Binding>inflateInternal(inflater, R.layout.bottom_sheet_did_not_go_v2, null, false, component);
  }

  public static BottomSheetDidNotGoV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDidNotGoV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (BottomSheetDidNotGoV2Binding)bind(component, view, R.layout.bottom_sheet_did_not_go_v2);
  }
}
