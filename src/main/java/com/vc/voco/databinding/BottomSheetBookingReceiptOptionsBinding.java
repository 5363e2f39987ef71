/*
 * Declares the binding for the receipt-options bottom sheet, with three views named camera,
 * gallery and cancel. They are typed as plain View, so any widget kind in the layout fits. Its
 * factories inflate bottom_sheet_booking_receipt_options or bind to a view already inflated from
 * it.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetBookingReceiptOptionsBinding extends ViewDataBinding {
  @NonNull
  public final View camera;

  @NonNull
  public final View cancel;

  @NonNull
  public final View gallery;

  /**
   * Stores the three views once; the subclass picks them from its scanned slots.
   */
  protected BottomSheetBookingReceiptOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View camera, View cancel, View gallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cancel = cancel;
    this.gallery = gallery;
  }

  @NonNull
  public static BottomSheetBookingReceiptOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingReceiptOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBookingReceiptOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_receipt_options, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBookingReceiptOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingReceiptOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the returned root stands alone until the caller adds it to
    // a parent.
    return ViewDataBinding.<BottomSheetBookingReceiptOptionsBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_receipt_options, null, false, component);
  }

  public static BottomSheetBookingReceiptOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBookingReceiptOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing view by this layout id and casts it to the declared
    // type.
    return (BottomSheetBookingReceiptOptionsBinding)bind(component, view, R.layout.bottom_sheet_booking_receipt_options);
  }
}
