/*
 * Declares the binding for the did-not-go bottom sheet, exposing one button and three text views
 * as final fields for a subclass to fill. Its static factories inflate bottom_sheet_did_not_go or
 * attach to a view already inflated from it. Each factory ends in ViewDataBinding's
 * inflateInternal or bind.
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

public abstract class BottomSheetDidNotGoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOkay;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewSecondary;

  @NonNull
  public final TextView textViewWeGetIt;

  /**
   * Fields are set only here; _localFieldCount goes to the base class, which sizes its per-field
   * observers from it.
   */
  protected BottomSheetDidNotGoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonOkay, TextView textViewPrimary, TextView textViewSecondary,
      TextView textViewWeGetIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOkay = buttonOkay;
    this.textViewPrimary = textViewPrimary;
    this.textViewSecondary = textViewSecondary;
    this.textViewWeGetIt = textViewWeGetIt;
  }

  @NonNull
  public static BottomSheetDidNotGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDidNotGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot follows LayoutInflater semantics.
    return ViewDataBinding.<BottomSheetDidNotGoBinding>inflateInternal(inflater, R.layout.bottom_sheet_did_not_go, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDidNotGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDidNotGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<BottomSheetDidNotGoBinding>inflateInternal(inflater, R.layout.bottom_sheet_did_not_go, null, false, component);
  }

  public static BottomSheetDidNotGoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDidNotGoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and casts it to the declared type.
    return (BottomSheetDidNotGoBinding)bind(component, view, R.layout.bottom_sheet_did_not_go);
  }
}
