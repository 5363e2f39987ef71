/*
 * Defines the typed view holder for the upload-receipt booking bottom sheet: public final fields
 * for 31 views and nested bindings, plus static factories that inflate
 * bottom_sheet_booking_detail_upload_receipt or bind a view already inflated from it. Compared
 * with the reward sheets it adds the receipt buttons and a set of LinearLayout rows, and has no
 * option menu button binding. The constructor only stores what it is given, so a subclass must map
 * the view tree and pass every reference in.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

/**
 * Abstract: it declares the views and factory methods, and a subclass supplies the binding cycle.
 */
public abstract class BottomSheetBookingDetailUploadReceiptBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonCancelRow;

  @NonNull
  public final Button buttonDidNotGo;

  /**
   * Typed as a TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView buttonEditRow;

  @NonNull
  public final Button buttonForgotReceipt;

  @NonNull
  public final Button buttonInviteGuest;

  @NonNull
  public final Button buttonUploadReceipt;

  /**
   * A binding object wrapping a view, not a plain view; reach its children through it.
   */
  @NonNull
  public final DetailRestaurantCardBinding detailView;

  @NonNull
  public final ConstraintLayout guestInfoSection;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final ImageView imageViewSave;

  @NonNull
  public final TextView infoMessage;

  /**
   * First of the LinearLayout rows; each is exposed so that click listeners and visibility can be
   * set from outside.
   */
  @NonNull
  public final LinearLayout linearLayoutAddToCalendar;

  @NonNull
  public final LinearLayout linearLayoutBookAgain;

  @NonNull
  public final LinearLayout linearLayoutCancel;

  @NonNull
  public final LinearLayout linearLayoutDidNotGo;

  @NonNull
  public final LinearLayout linearLayoutDismiss;

  @NonNull
  public final LinearLayout linearLayoutEdit;

  @NonNull
  public final LinearLayout linearLayoutForgotReceipt;

  @NonNull
  public final LinearLayout linearLayoutGetDirection;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final LinearLayout linearLayoutSave;

  @NonNull
  public final LinearLayout linearLayoutUploadReceipt;

  @NonNull
  public final LinearLayout linearLayoutViewReceipt;

  @NonNull
  public final TextView referralAmount;

  @NonNull
  public final TextView referralFirstText;

  @NonNull
  public final TextView textViewReservationInstructions;

  @NonNull
  public final ConstraintLayout viewInviteGuest;

  @NonNull
  public final ConstraintLayout viewReferralSection;

  /**
   * Binding of a nested layout; call its members rather than casting it to a view.
   */
  @NonNull
  public final DetailReferralAmountWalkinBinding viewReferralSectionWalkIn;

  /**
   * Also a nested binding, kept separate from detailView, which wraps a different card type.
   */
  @NonNull
  public final DetailViewRestaurantCardBinding viewRestaurant;

  /**
   * Parameters follow the field order one to one; swapping two of the same type, such as two
   * LinearLayouts, would compile but wire the wrong views.
   */
  protected BottomSheetBookingDetailUploadReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonCancelRow, Button buttonDidNotGo,
      TextView buttonEditRow, Button buttonForgotReceipt, Button buttonInviteGuest,
      Button buttonUploadReceipt, DetailRestaurantCardBinding detailView,
      ConstraintLayout guestInfoSection, ImageView imageViewDownArrow, ImageView imageViewSave,
      TextView infoMessage, LinearLayout linearLayoutAddToCalendar,
      LinearLayout linearLayoutBookAgain, LinearLayout linearLayoutCancel,
      LinearLayout linearLayoutDidNotGo, LinearLayout linearLayoutDismiss,
      LinearLayout linearLayoutEdit, LinearLayout linearLayoutForgotReceipt,
      LinearLayout linearLayoutGetDirection, LinearLayout linearLayoutInfo,
      LinearLayout linearLayoutMenu, LinearLayout linearLayoutSave,
      LinearLayout linearLayoutUploadReceipt, LinearLayout linearLayoutViewReceipt,
      TextView referralAmount, TextView referralFirstText, TextView textViewReservationInstructions,
      ConstraintLayout viewInviteGuest, ConstraintLayout viewReferralSection,
      DetailReferralAmountWalkinBinding viewReferralSectionWalkIn,
      DetailViewRestaurantCardBinding viewRestaurant) {
    // _localFieldCount tells the base class how many observed fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelRow = buttonCancelRow;
    this.buttonDidNotGo = buttonDidNotGo;
    this.buttonEditRow = buttonEditRow;
    this.buttonForgotReceipt = buttonForgotReceipt;
    this.buttonInviteGuest = buttonInviteGuest;
    this.buttonUploadReceipt = buttonUploadReceipt;
    this.detailView = detailView;
    this.guestInfoSection = guestInfoSection;
    this.imageViewDownArrow = imageViewDownArrow;
    this.imageViewSave = imageViewSave;
    this.infoMessage = infoMessage;
    this.linearLayoutAddToCalendar = linearLayoutAddToCalendar;
    this.linearLayoutBookAgain = linearLayoutBookAgain;
    this.linearLayoutCancel = linearLayoutCancel;
    this.linearLayoutDidNotGo = linearLayoutDidNotGo;
    this.linearLayoutDismiss = linearLayoutDismiss;
    this.linearLayoutEdit = linearLayoutEdit;
    this.linearLayoutForgotReceipt = linearLayoutForgotReceipt;
    this.linearLayoutGetDirection = linearLayoutGetDirection;
    this.linearLayoutInfo = linearLayoutInfo;
    this.linearLayoutMenu = linearLayoutMenu;
    this.linearLayoutSave = linearLayoutSave;
    this.linearLayoutUploadReceipt = linearLayoutUploadReceipt;
    this.linearLayoutViewReceipt = linearLayoutViewReceipt;
    this.referralAmount = referralAmount;
    this.referralFirstText = referralFirstText;
    this.textViewReservationInstructions = textViewReservationInstructions;
    this.viewInviteGuest = viewInviteGuest;
    this.viewReferralSection = viewReferralSection;
    this.viewReferralSectionWalkIn = viewReferralSectionWalkIn;
    this.viewRestaurant = viewRestaurant;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the views join root or root
   * only supplies layout params.
   */
  @NonNull
  public static BottomSheetBookingDetailUploadReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingDetailUploadReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottom_sheet_booking_detail_upload_receipt and returns the binding
    // for its root.
    return ViewDataBinding.<BottomSheetBookingDetailUploadReceiptBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_detail_upload_receipt, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent container.
   */
  @NonNull
  public static BottomSheetBookingDetailUploadReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingDetailUploadReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBookingDetailUploadReceiptBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_detail_upload_receipt, null, false, component);
  }

  /**
   * Binds an existing view with the default component instead of inflating a new one.
   */
  public static BottomSheetBookingDetailUploadReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBookingDetailUploadReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of bottom_sheet_booking_detail_upload_receipt.
    return (BottomSheetBookingDetailUploadReceiptBinding)bind(component, view, R.layout.bottom_sheet_booking_detail_upload_receipt);
  }
}
