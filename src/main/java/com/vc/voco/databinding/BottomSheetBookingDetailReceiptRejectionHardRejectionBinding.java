/*
 * Exposes the views of the hard-rejection receipt bottom sheet and the ways to get a binding for
 * it. The inflate overloads and bind all lead to ViewDataBinding's inflateInternal or bind with
 * this sheet's layout, and they use the default DataBindingComponent when no component is given.
 * The instance returned is a subclass, which passes the views in through the protected
 * constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetBookingDetailReceiptRejectionHardRejectionBinding extends ViewDataBinding {
  @NonNull
  public final View helpWidget;

  @NonNull
  public final TextView issueDetails;

  /**
   * _localFieldCount is the number of observed fields the parent tracks; the two views are stored
   * as given.
   */
  protected BottomSheetBookingDetailReceiptRejectionHardRejectionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, View helpWidget, TextView issueDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpWidget = helpWidget;
    this.issueDetails = issueDetails;
  }

  @NonNull
  public static BottomSheetBookingDetailReceiptRejectionHardRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the sheet's layout under root and attaches it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingDetailReceiptRejectionHardRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBookingDetailReceiptRejectionHardRejectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_detail_receipt_rejection_hard_rejection, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBookingDetailReceiptRejectionHardRejectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingDetailReceiptRejectionHardRejectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the sheet is inflated unattached, and the caller must add the root view
    // itself.
    return ViewDataBinding.<BottomSheetBookingDetailReceiptRejectionHardRejectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_detail_receipt_rejection_hard_rejection, null, false, component);
  }

  public static BottomSheetBookingDetailReceiptRejectionHardRejectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBookingDetailReceiptRejectionHardRejectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for this sheet's layout id and cast to this type.
    return (BottomSheetBookingDetailReceiptRejectionHardRejectionBinding)bind(component, view, R.layout.bottom_sheet_booking_detail_receipt_rejection_hard_rejection);
  }
}
