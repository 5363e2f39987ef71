/*
 * Defines the typed view holder for the reward-earned booking bottom sheet: one public final field
 * for each view the code reaches, and static factories that inflate the layout or attach to a view
 * already inflated from it. Three fields hold bindings of nested layouts rather than views.
 * BottomSheetBookingDetailRewardEarnedBindingImpl in this package fills every field from the view
 * tree and runs the binding cycle. The same fields appear on the reward-pending sheet, which lacks
 * textViewReward.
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
 * Abstract because binding logic lives in the subclass; this type only exposes the views and the
 * factory entry points.
 */
public abstract class BottomSheetBookingDetailRewardEarnedBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonCancelRow;

  @NonNull
  public final TextView buttonEditRow;

  @NonNull
  public final Button buttonInviteGuest;

  /**
   * Not an include: the subclass finds the view with id detailView and wraps it through
   * DetailRestaurantCardBinding.bind, passing null when that view is absent.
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

  @NonNull
  public final LinearLayout linearLayoutSave;

  @NonNull
  public final TextView referralAmount;

  @NonNull
  public final TextView referralFirstText;

  @NonNull
  public final TextView textViewReservationInstructions;

  /**
   * Present only on this sheet; the pending variant has no reward text field.
   */
  @NonNull
  public final TextView textViewReward;

  @NonNull
  public final ConstraintLayout viewInviteGuest;

  /**
   * Binding of the included list_option_menu_button layout; changes to it reach the subclass's
   * dirty flag 0x2.
   */
  @NonNull
  public final ListOptionMenuButtonBinding viewListOptionMenuButton;

  @NonNull
  public final ConstraintLayout viewReferralSection;

  /**
   * Binding of the included detail_referral_amount_walkin layout, tracked by dirty flag 0x4 in the
   * subclass.
   */
  @NonNull
  public final DetailReferralAmountWalkinBinding viewReferralSectionWalkIn;

  /**
   * Binding of the included detail_view_restaurant_card layout, tracked by dirty flag 0x1 in the
   * subclass.
   */
  @NonNull
  public final DetailViewRestaurantCardBinding viewRestaurant;

  /**
   * Protected so that only the subclass builds instances after it has mapped the view tree.
   */
  protected BottomSheetBookingDetailRewardEarnedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonCancelRow, TextView buttonEditRow,
      Button buttonInviteGuest, DetailRestaurantCardBinding detailView,
      ConstraintLayout guestInfoSection, ImageView imageViewDownArrow, ImageView imageViewSave,
      TextView infoMessage, LinearLayout linearLayoutSave, TextView referralAmount,
      TextView referralFirstText, TextView textViewReservationInstructions, TextView textViewReward,
      ConstraintLayout viewInviteGuest, ListOptionMenuButtonBinding viewListOptionMenuButton,
      ConstraintLayout viewReferralSection,
      DetailReferralAmountWalkinBinding viewReferralSectionWalkIn,
      DetailViewRestaurantCardBinding viewRestaurant) {
    // _localFieldCount (3 in the subclass) sizes the base class's table of observed fields, one
    // entry per included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelRow = buttonCancelRow;
    this.buttonEditRow = buttonEditRow;
    this.buttonInviteGuest = buttonInviteGuest;
    this.detailView = detailView;
    this.guestInfoSection = guestInfoSection;
    this.imageViewDownArrow = imageViewDownArrow;
    this.imageViewSave = imageViewSave;
    this.infoMessage = infoMessage;
    this.linearLayoutSave = linearLayoutSave;
    this.referralAmount = referralAmount;
    this.referralFirstText = referralFirstText;
    this.textViewReservationInstructions = textViewReservationInstructions;
    this.textViewReward = textViewReward;
    this.viewInviteGuest = viewInviteGuest;
    this.viewListOptionMenuButton = viewListOptionMenuButton;
    this.viewReferralSection = viewReferralSection;
    this.viewReferralSectionWalkIn = viewReferralSectionWalkIn;
    this.viewRestaurant = viewRestaurant;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the new views are added to
   * root or root only supplies layout params.
   */
  @NonNull
  public static BottomSheetBookingDetailRewardEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingDetailRewardEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottom_sheet_booking_detail_reward_earned and returns the binding
    // created for its root view.
    return ViewDataBinding.<BottomSheetBookingDetailRewardEarnedBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_detail_reward_earned, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and must be added to a container by
   * the caller.
   */
  @NonNull
  public static BottomSheetBookingDetailRewardEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingDetailRewardEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBookingDetailRewardEarnedBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_detail_reward_earned, null, false, component);
  }

  /**
   * Binds an existing view with the default component instead of inflating a new one.
   */
  public static BottomSheetBookingDetailRewardEarnedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBookingDetailRewardEarnedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of bottom_sheet_booking_detail_reward_earned.
    return (BottomSheetBookingDetailRewardEarnedBinding)bind(component, view, R.layout.bottom_sheet_booking_detail_reward_earned);
  }
}
