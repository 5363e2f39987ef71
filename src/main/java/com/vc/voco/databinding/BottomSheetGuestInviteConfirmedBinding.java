/*
 * Gives typed access to the views of the bottom_sheet_guest_invite_confirmed layout. That layout
 * holds a status header, booking and restaurant detail sections, a gotIt button, a mindChange text
 * and an included list-option block. The static inflate and bind factories pass that layout
 * resource to ViewDataBinding, which creates the concrete subclass. That subclass hands every view
 * to the protected constructor, so each public field is set once and never reassigned. Use inflate
 * for a fresh view tree and bind for a tree already inflated from this layout.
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
public abstract class BottomSheetGuestInviteConfirmedBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingCapacity;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final ConstraintLayout bookingDetailsSection;

  /**
   * Typed as a plain View, so only View methods apply without a cast; the modify sheet's field of
   * the same name is an ImageView.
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
  public final ConstraintLayout restaurantDetailsSection;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final View view;

  /**
   * This field holds a nested binding for the included list_option_invite_guest layout rather than
   * a view, and that binding's own fields reach the views inside the block.
   */
  @NonNull
  public final ListOptionInviteGuestBinding viewListOptions;

  @NonNull
  public final TextView viewRestaurantDetails;

  /**
   * _localFieldCount tells the base class how many observed slots to track, and the concrete
   * subclass passes 1 for the included binding. The other arguments come in field order and are
   * stored without checks.
   */
  protected BottomSheetGuestInviteConfirmedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookingCapacity, TextView bookingDate,
      ConstraintLayout bookingDetailsSection, View circularStatus, Button gotIt,
      Guideline guidelineSecond, TextView invitationStatus, TextView mindChange,
      ConstraintLayout restaurantDetailsSection, TextView restaurantName, View view,
      ListOptionInviteGuestBinding viewListOptions, TextView viewRestaurantDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingCapacity = bookingCapacity;
    this.bookingDate = bookingDate;
    this.bookingDetailsSection = bookingDetailsSection;
    this.circularStatus = circularStatus;
    this.gotIt = gotIt;
    this.guidelineSecond = guidelineSecond;
    this.invitationStatus = invitationStatus;
    this.mindChange = mindChange;
    this.restaurantDetailsSection = restaurantDetailsSection;
    this.restaurantName = restaurantName;
    this.view = view;
    this.viewListOptions = viewListOptions;
    this.viewRestaurantDetails = viewRestaurantDetails;
  }

  @NonNull
  public static BottomSheetGuestInviteConfirmedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the app-wide default component kept by DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteConfirmedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the root detached, so it gets no layout params from a
    // container.
    return ViewDataBinding.<BottomSheetGuestInviteConfirmedBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite_confirmed, null, false, component);
  }

  @NonNull
  public static BottomSheetGuestInviteConfirmedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot only takes effect when root is non-null,
    // following LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteConfirmedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGuestInviteConfirmedBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite_confirmed, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuestInviteConfirmedBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGuestInviteConfirmedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from bottom_sheet_guest_invite_confirmed, the same id the inflate
    // overloads use; a view from another layout is refused.
    return (BottomSheetGuestInviteConfirmedBinding)bind(component, view, R.layout.bottom_sheet_guest_invite_confirmed);
  }
}
