/*
 * Exposes the views of the bottom_sheet_guest_invite_declined layout as final fields: a status
 * header, booking details, a gotIt button and a mindChange text. The inflate overloads build a new
 * view tree from that resource, and the bind overloads wrap one already inflated. Each route ends
 * in ViewDataBinding, which supplies the subclass that calls the protected constructor. Unlike the
 * confirmed sheet, this binding holds no included binding and no restaurant-details section.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetGuestInviteDeclinedBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingCapacity;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final ConstraintLayout bookingDetailsSection;

  /**
   * Typed as a plain View, matching the confirmed sheet, whereas the modify sheet declares the
   * same name as an ImageView.
   */
  @NonNull
  public final View circularStatus;

  @NonNull
  public final Button gotIt;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final TextView invitationStatus;

  @NonNull
  public final TextView mindChange;

  @NonNull
  public final TextView restaurantName;

  /**
   * The concrete subclass passes 0 for _localFieldCount because nothing in this layout is
   * observed, and each argument is stored in order.
   */
  protected BottomSheetGuestInviteDeclinedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookingCapacity, TextView bookingDate,
      ConstraintLayout bookingDetailsSection, View circularStatus, Button gotIt,
      Guideline guidelineSecond, TextView invitationStatus, TextView mindChange,
      TextView restaurantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingCapacity = bookingCapacity;
    this.bookingDate = bookingDate;
    this.bookingDetailsSection = bookingDetailsSection;
    this.circularStatus = circularStatus;
    this.gotIt = gotIt;
    this.guidelineSecond = guidelineSecond;
    this.invitationStatus = invitationStatus;
    this.mindChange = mindChange;
    this.restaurantName = restaurantName;
  }

  @NonNull
  public static BottomSheetGuestInviteDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates detached, so no container layout params are applied to the
    // root.
    return ViewDataBinding.<BottomSheetGuestInviteDeclinedBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite_declined, null, false, component);
  }

  @NonNull
  public static BottomSheetGuestInviteDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same resource id as the other overloads; if root is null, attachToRoot has no
    // effect.
    return ViewDataBinding.<BottomSheetGuestInviteDeclinedBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite_declined, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuestInviteDeclinedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGuestInviteDeclinedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Refuses a view not inflated from bottom_sheet_guest_invite_declined, because the view's
    // layout must match this id.
    return (BottomSheetGuestInviteDeclinedBinding)bind(component, view, R.layout.bottom_sheet_guest_invite_declined);
  }
}
