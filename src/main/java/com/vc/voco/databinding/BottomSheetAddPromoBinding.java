/*
 * Declares the view handles for the add-promo bottom sheet layout, plus static methods that
 * inflate or bind it. The layout has no bindable variables, so callers work with the five views
 * directly, and the subclass has only view lookup to do.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetAddPromoBinding extends ViewDataBinding {
  /**
   * Final view handles, filled from the mapped bindings array when the constructor runs.
   */
  @NonNull
  public final TextView addPromoTitle;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText editTextPromoCode;

  @NonNull
  public final TextView promoCodeError;

  @NonNull
  public final Button submitButton;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected BottomSheetAddPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addPromoTitle, TextView cancelButton, EditText editTextPromoCode, TextView promoCodeError,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPromoTitle = addPromoTitle;
    this.cancelButton = cancelButton;
    this.editTextPromoCode = editTextPromoCode;
    this.promoCodeError = promoCodeError;
    this.submitButton = submitButton;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static BottomSheetAddPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddPromoBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_promo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters and the caller must
   * add it.
   */
  @NonNull
  public static BottomSheetAddPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddPromoBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_promo, null, false, component);
  }

  /**
   * Expects a view inflated from bottom_sheet_add_promo; the cast assumes that layout.
   */
  public static BottomSheetAddPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAddPromoBinding)bind(component, view, R.layout.bottom_sheet_add_promo);
  }
}
