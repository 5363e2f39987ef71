/*
 * Declares the typed view fields and bindable values for the pending-modification bottom sheet,
 * along with static entry points that inflate or bind its layout. The inflate and bind overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts,
 * which hand the layout id to ViewDataBinding. The concrete subclass then fills the view fields
 * through the protected constructor. Values reach the bindable fields only through the abstract
 * setters, whose implementations also schedule the rebind; the getters read back the stored
 * values.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel;

public abstract class BottomSheetReservationModificationPendingBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the inflated layout, like every view field below, and
   * never reassigned because all of them are final.
   */
  @NonNull
  public final Button buttonConfirmReservation;

  @NonNull
  public final ImageView chairAnimation;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final ConstraintLayout constraintLayoutHeaderSection;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final TextView partySizeText;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final ConstraintLayout roundShapeRewardLayout;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView textViewReward;

  @NonNull
  public final TextView textViewRewardValue;

  /**
   * Protected so that subclass setters can write it. It holds null until setBookingPersonText is
   * called, and during a rebind it is combined with mPartySize to build a single text.
   */
  @Bindable
  protected String mBookingPersonText;

  @Bindable
  protected String mBookingTime;

  @Bindable
  protected String mGifUrlStr;

  @Bindable
  protected ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners mClickListener;

  @Bindable
  protected String mRewardPercentage;

  /**
   * A primitive, so it reads 0 rather than null before setPartySize is first called.
   */
  @Bindable
  protected int mPartySize;

  @Bindable
  protected String mRestaurant;

  /**
   * View arguments are taken by position, so a subclass that swaps two views of the same type
   * would compile but bind the wrong view. _localFieldCount is the number of observable fields the
   * binding tracks; the subclass shown passes 0.
   */
  protected BottomSheetReservationModificationPendingBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Button buttonConfirmReservation,
      ImageView chairAnimation, ConstraintLayout constraintLayoutContainer,
      ConstraintLayout constraintLayoutHeaderSection, TextView header, ImageView imageViewDownArrow,
      TextView partySizeText, TextView restaurantName, ConstraintLayout roundShapeRewardLayout,
      TextView subHeader, TextView textViewReward, TextView textViewRewardValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirmReservation = buttonConfirmReservation;
    this.chairAnimation = chairAnimation;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.constraintLayoutHeaderSection = constraintLayoutHeaderSection;
    this.header = header;
    this.imageViewDownArrow = imageViewDownArrow;
    this.partySizeText = partySizeText;
    this.restaurantName = restaurantName;
    this.roundShapeRewardLayout = roundShapeRewardLayout;
    this.subHeader = subHeader;
    this.textViewReward = textViewReward;
    this.textViewRewardValue = textViewRewardValue;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so calling a setter is
   * the way a change reaches the views.
   */
  public abstract void setBookingPersonText(@Nullable String bookingPersonText);

  public abstract void setBookingTime(@Nullable String bookingTime);

  public abstract void setGifUrlStr(@Nullable String gifUrlStr);

  public abstract void setClickListener(@Nullable ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners clickListener);

  public abstract void setRewardPercentage(@Nullable String rewardPercentage);

  public abstract void setPartySize(int partySize);

  public abstract void setRestaurant(@Nullable String restaurant);

  /**
   * Returns only the last value passed to setRestaurant; it does not read anything back from the
   * restaurantName view.
   */
  @Nullable
  public String getRestaurant() {
    return mRestaurant;
  }

  @Nullable
  public String getRewardPercentage() {
    return mRewardPercentage;
  }

  @Nullable
  public String getBookingTime() {
    return mBookingTime;
  }

  public int getPartySize() {
    return mPartySize;
  }

  @Nullable
  public String getBookingPersonText() {
    return mBookingPersonText;
  }

  @Nullable
  public String getGifUrlStr() {
    return mGifUrlStr;
  }

  @Nullable
  public ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates R.layout.bottom_sheet_reservation_modification_pending with root as the parent. With
   * attachToRoot false, root only supplies layout params and the caller must add the view itself.
   */
  @NonNull
  public static BottomSheetReservationModificationPendingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReservationModificationPendingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetReservationModificationPendingBinding>inflateInternal(inflater, R.layout.bottom_sheet_reservation_modification_pending, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetReservationModificationPendingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReservationModificationPendingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // layout_ attributes on its XML root are not applied.
    return ViewDataBinding.<BottomSheetReservationModificationPendingBinding>inflateInternal(inflater, R.layout.bottom_sheet_reservation_modification_pending, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the view given must be that layout's root.
   */
  public static BottomSheetReservationModificationPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetReservationModificationPendingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return (BottomSheetReservationModificationPendingBinding)bind(component, view, R.layout.bottom_sheet_reservation_modification_pending);
  }
}
