/*
 * Gives typed access to the views of the booking_view_card layout. These cover the restaurant
 * name, seating, date and time, walk-in time, party size, reward and promo areas, edit and cancel
 * rows, separators and a linked card view. viewSeatingPreference holds the binding of an included
 * layout rather than a view, so the views inside that include are reached through it. The static
 * inflate and bind methods go through ViewDataBinding to build BookingViewCardBindingImpl, which
 * fills every field through the protected constructor. Overloads without a component supply
 * DataBindingUtil's default one.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;
import com.vc.voco.features.cardLinking.views.LinkedCardView;

public abstract class BookingViewCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancelBookingLayout;

  @NonNull
  public final LinearLayout containerPartyDate;

  @NonNull
  public final LinearLayout editBookingLayout;

  @NonNull
  public final LinearLayout editCancelLayout;

  @NonNull
  public final LinearLayout layoutCardDetails;

  @NonNull
  public final MaterialCardView layoutCardDetailsCard;

  @NonNull
  public final LinearLayout layoutDateTime;

  @NonNull
  public final LinearLayout layoutGuests;

  /**
   * This field is typed as a plain View, so a caller that needs a specific widget type has to cast
   * it.
   */
  @NonNull
  public final View layoutLinkCard;

  @NonNull
  public final LinearLayout layoutSeating;

  @NonNull
  public final LinearLayout layoutWalkInTime;

  @NonNull
  public final LinkedCardView linkedCardView;

  @NonNull
  public final ImageView plusSign;

  @NonNull
  public final LinearLayout rewardSectionLayout;

  @NonNull
  public final ConstraintLayout roundShapePromoLayout;

  @NonNull
  public final ConstraintLayout roundShapeRewardLayout;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorHorizontalBottom;

  @NonNull
  public final View separatorHorizontalTop;

  @NonNull
  public final View separatorTop;

  @NonNull
  public final View separatorVertical;

  @NonNull
  public final TextView textViewDateTime;

  @NonNull
  public final TextView textViewPartySize;

  @NonNull
  public final TextView textViewPromoText;

  @NonNull
  public final TextView textViewPromoValue;

  @NonNull
  public final TextView textViewRestaurantName;

  @NonNull
  public final TextView textViewRewardText;

  @NonNull
  public final TextView textViewRewardValue;

  @NonNull
  public final TextView textViewSeatingPreference;

  @NonNull
  public final TextView textViewWalkInTime;

  /**
   * This is a nested binding for the included view_seating_preference layout, and the views of
   * that include are fields on it. BookingViewCardBindingImpl forwards invalidation, the lifecycle
   * owner and pending-binding checks to it.
   */
  @NonNull
  public final ViewSeatingPreferenceBinding viewSeatingPreference;

  /**
   * This is the container of the included walk-in range layout, exposed as a LinearLayout. The
   * binding of that include is not exposed on this class.
   */
  @NonNull
  public final LinearLayout viewWalkInRange;

  protected BookingViewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelBookingLayout, LinearLayout containerPartyDate,
      LinearLayout editBookingLayout, LinearLayout editCancelLayout, LinearLayout layoutCardDetails,
      MaterialCardView layoutCardDetailsCard, LinearLayout layoutDateTime, LinearLayout layoutGuests,
      View layoutLinkCard, LinearLayout layoutSeating, LinearLayout layoutWalkInTime,
      LinkedCardView linkedCardView, ImageView plusSign, LinearLayout rewardSectionLayout,
      ConstraintLayout roundShapePromoLayout, ConstraintLayout roundShapeRewardLayout,
      View separatorBottom, View separatorHorizontalBottom, View separatorHorizontalTop,
      View separatorTop, View separatorVertical, TextView textViewDateTime,
      TextView textViewPartySize, TextView textViewPromoText, TextView textViewPromoValue,
      TextView textViewRestaurantName, TextView textViewRewardText, TextView textViewRewardValue,
      TextView textViewSeatingPreference, TextView textViewWalkInTime,
      ViewSeatingPreferenceBinding viewSeatingPreference, LinearLayout viewWalkInRange) {
    // The subclass passes 1 as _localFieldCount, which reserves one observed slot, used for
    // viewSeatingPreference.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given. The subclass casts array slots to these parameter types,
    // so a view of a different type in the layout fails at that cast.
    this.cancelBookingLayout = cancelBookingLayout;
    this.containerPartyDate = containerPartyDate;
    this.editBookingLayout = editBookingLayout;
    this.editCancelLayout = editCancelLayout;
    this.layoutCardDetails = layoutCardDetails;
    this.layoutCardDetailsCard = layoutCardDetailsCard;
    this.layoutDateTime = layoutDateTime;
    this.layoutGuests = layoutGuests;
    this.layoutLinkCard = layoutLinkCard;
    this.layoutSeating = layoutSeating;
    this.layoutWalkInTime = layoutWalkInTime;
    this.linkedCardView = linkedCardView;
    this.plusSign = plusSign;
    this.rewardSectionLayout = rewardSectionLayout;
    this.roundShapePromoLayout = roundShapePromoLayout;
    this.roundShapeRewardLayout = roundShapeRewardLayout;
    this.separatorBottom = separatorBottom;
    this.separatorHorizontalBottom = separatorHorizontalBottom;
    this.separatorHorizontalTop = separatorHorizontalTop;
    this.separatorTop = separatorTop;
    this.separatorVertical = separatorVertical;
    this.textViewDateTime = textViewDateTime;
    this.textViewPartySize = textViewPartySize;
    this.textViewPromoText = textViewPromoText;
    this.textViewPromoValue = textViewPromoValue;
    this.textViewRestaurantName = textViewRestaurantName;
    this.textViewRewardText = textViewRewardText;
    this.textViewRewardValue = textViewRewardValue;
    this.textViewSeatingPreference = textViewSeatingPreference;
    this.textViewWalkInTime = textViewWalkInTime;
    this.viewSeatingPreference = viewSeatingPreference;
    this.viewWalkInRange = viewWalkInRange;
  }

  @NonNull
  public static BookingViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument overload reaches this one with the default component, and inflateInternal
    // inflates booking_view_card and returns its binding.
    return ViewDataBinding.<BookingViewCardBinding>inflateInternal(inflater, R.layout.booking_view_card, root, attachToRoot, component);
  }

  @NonNull
  public static BookingViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, and the caller must add binding.getRoot()
    // where it is needed.
    return ViewDataBinding.<BookingViewCardBinding>inflateInternal(inflater, R.layout.booking_view_card, null, false, component);
  }

  public static BookingViewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingViewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from booking_view_card and casts it to
    // this type.
    return (BookingViewCardBinding)bind(component, view, R.layout.booking_view_card);
  }
}
