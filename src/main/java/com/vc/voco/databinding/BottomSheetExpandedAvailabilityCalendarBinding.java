/*
 * Holds typed references to the views of the bottom_sheet_expanded_availability_calendar layout,
 * along with the variables that layout binds to: restaurant name, guest count and label,
 * visibility flags, adapters, click listeners, a scroll listener and a walk-in time slot. Callers
 * get an instance only through the static inflate or bind factories, each of which ties the object
 * to that layout resource. After that, callers push values through the abstract setters. The
 * getters return whatever was last stored in the matching protected field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bribenor.data.dto.RestaurantTimeSlots;
import com.vc.voco.R;
import com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel;
import com.vc.voco.features.search.views.adapters.CalendarMonthRecyclerViewAdapter;
import com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter;

/**
 * The class is abstract, so a concrete subclass must implement every setter. The view fields are
 * fixed at construction, while the bindable variables can change over the binding's lifetime.
 */
public abstract class BottomSheetExpandedAvailabilityCalendarBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so a reference stays
   * valid for as long as the binding lives.
   */
  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final ImageView minusIcon;

  @NonNull
  public final RecyclerView monthRecyclerView;

  @NonNull
  public final View noAvailability;

  @NonNull
  public final ImageView personIcon;

  @NonNull
  public final ImageView plusSign;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final ConstraintLayout slots;

  @NonNull
  public final TextView slotsUnavailable;

  @NonNull
  public final RecyclerView timeSlotsRecyclerView;

  @NonNull
  public final Button walkInNowSlot;

  @NonNull
  public final TextView walkInNowSlotPercentageBadge;

  @NonNull
  public final Button walkInSlot;

  @NonNull
  public final TextView walkInSlotPercentageBadge;

  /**
   * Every bindable variable starts out null (or zero for the int) until its setter is called, and
   * the getters expose that raw value.
   */
  @Bindable
  protected CalendarMonthRecyclerViewAdapter mCalendarMonthRecyclerViewAdapter;

  @Bindable
  protected ExpandedAvailabilityCalendarViewModel.ExpandedAvailabilityClickListeners mClickListeners;

  @Bindable
  protected String mGuestLabel;

  /**
   * This is the only primitive variable here, so before any setter call getGuestsNumber returns 0,
   * never null.
   */
  @Bindable
  protected int mGuestsNumber;

  /**
   * The flags are boxed Booleans, so each can be null as well as true or false, and code reading
   * them must handle the null case.
   */
  @Bindable
  protected Boolean mIsContinueButtonEnabled;

  @Bindable
  protected Boolean mNoAvailabilityNext30Days;

  @Bindable
  protected String mNoAvailabilityNext30DaysMessage;

  @Bindable
  protected String mRestaurantName;

  @Bindable
  protected RecyclerView.OnScrollListener mScrollListener;

  @Bindable
  protected Boolean mShowContinueButton;

  @Bindable
  protected Boolean mShowSlotsBar;

  @Bindable
  protected Boolean mShowTimeSlots;

  @Bindable
  protected Boolean mShowUnavailable;

  @Bindable
  protected Boolean mShowWalkin;

  @Bindable
  protected Boolean mShowWalkinNow;

  /**
   * This field and mTimeSlotsRecyclerViewAdapter have the same type but are stored separately, so
   * setting one leaves the other unchanged.
   */
  @Bindable
  protected TimeSlotRecyclerViewAdapter mTimeSlotsAdapter;

  @Bindable
  protected TimeSlotRecyclerViewAdapter mTimeSlotsRecyclerViewAdapter;

  @Bindable
  protected RestaurantTimeSlots mWalkinTimeSlot;

  /**
   * Takes the binding component, the root view and the local field count for the base class,
   * followed by one view per public field in declaration order.
   */
  protected BottomSheetExpandedAvailabilityCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowUp, Button continueButton, View header,
      ImageView imageViewDownArrow, ImageView minusIcon, RecyclerView monthRecyclerView,
      View noAvailability, ImageView personIcon, ImageView plusSign, ImageView progressBar,
      ConstraintLayout slots, TextView slotsUnavailable, RecyclerView timeSlotsRecyclerView,
      Button walkInNowSlot, TextView walkInNowSlotPercentageBadge, Button walkInSlot,
      TextView walkInSlotPercentageBadge) {
    // Java requires the base constructor to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUp = arrowUp;
    this.continueButton = continueButton;
    this.header = header;
    this.imageViewDownArrow = imageViewDownArrow;
    this.minusIcon = minusIcon;
    this.monthRecyclerView = monthRecyclerView;
    this.noAvailability = noAvailability;
    this.personIcon = personIcon;
    this.plusSign = plusSign;
    this.progressBar = progressBar;
    this.slots = slots;
    this.slotsUnavailable = slotsUnavailable;
    this.timeSlotsRecyclerView = timeSlotsRecyclerView;
    this.walkInNowSlot = walkInNowSlot;
    this.walkInNowSlotPercentageBadge = walkInNowSlotPercentageBadge;
    this.walkInSlot = walkInSlot;
    this.walkInSlotPercentageBadge = walkInSlotPercentageBadge;
  }

  /**
   * All the setters are abstract, so what a call updates beyond storing the value is decided by
   * the implementing subclass.
   */
  public abstract void setCalendarMonthRecyclerViewAdapter(
      @Nullable CalendarMonthRecyclerViewAdapter calendarMonthRecyclerViewAdapter);

  public abstract void setClickListeners(
      @Nullable ExpandedAvailabilityCalendarViewModel.ExpandedAvailabilityClickListeners clickListeners);

  public abstract void setGuestLabel(@Nullable String guestLabel);

  public abstract void setGuestsNumber(int guestsNumber);

  public abstract void setIsContinueButtonEnabled(@Nullable Boolean isContinueButtonEnabled);

  public abstract void setNoAvailabilityNext30Days(@Nullable Boolean noAvailabilityNext30Days);

  public abstract void setNoAvailabilityNext30DaysMessage(
      @Nullable String noAvailabilityNext30DaysMessage);

  public abstract void setRestaurantName(@Nullable String restaurantName);

  public abstract void setScrollListener(@Nullable RecyclerView.OnScrollListener scrollListener);

  public abstract void setShowContinueButton(@Nullable Boolean showContinueButton);

  public abstract void setShowSlotsBar(@Nullable Boolean showSlotsBar);

  public abstract void setShowTimeSlots(@Nullable Boolean showTimeSlots);

  public abstract void setShowUnavailable(@Nullable Boolean showUnavailable);

  public abstract void setShowWalkin(@Nullable Boolean showWalkin);

  public abstract void setShowWalkinNow(@Nullable Boolean showWalkinNow);

  public abstract void setTimeSlotsAdapter(@Nullable TimeSlotRecyclerViewAdapter timeSlotsAdapter);

  public abstract void setTimeSlotsRecyclerViewAdapter(
      @Nullable TimeSlotRecyclerViewAdapter timeSlotsRecyclerViewAdapter);

  public abstract void setWalkinTimeSlot(@Nullable RestaurantTimeSlots walkinTimeSlot);

  /**
   * Each getter only returns its field and has no side effects; it does not read anything back
   * from the views.
   */
  @Nullable
  public String getRestaurantName() {
    return mRestaurantName;
  }

  @Nullable
  public String getGuestLabel() {
    return mGuestLabel;
  }

  @Nullable
  public String getNoAvailabilityNext30DaysMessage() {
    return mNoAvailabilityNext30DaysMessage;
  }

  @Nullable
  public CalendarMonthRecyclerViewAdapter getCalendarMonthRecyclerViewAdapter() {
    return mCalendarMonthRecyclerViewAdapter;
  }

  @Nullable
  public TimeSlotRecyclerViewAdapter getTimeSlotsRecyclerViewAdapter() {
    return mTimeSlotsRecyclerViewAdapter;
  }

  @Nullable
  public Boolean getShowWalkinNow() {
    return mShowWalkinNow;
  }

  @Nullable
  public Boolean getShowWalkin() {
    return mShowWalkin;
  }

  @Nullable
  public RestaurantTimeSlots getWalkinTimeSlot() {
    return mWalkinTimeSlot;
  }

  @Nullable
  public Boolean getShowTimeSlots() {
    return mShowTimeSlots;
  }

  @Nullable
  public Boolean getShowUnavailable() {
    return mShowUnavailable;
  }

  /**
   * With no setter call this returns 0, because the field is a plain int.
   */
  public int getGuestsNumber() {
    return mGuestsNumber;
  }

  @Nullable
  public Boolean getNoAvailabilityNext30Days() {
    return mNoAvailabilityNext30Days;
  }

  @Nullable
  public Boolean getShowSlotsBar() {
    return mShowSlotsBar;
  }

  @Nullable
  public Boolean getShowContinueButton() {
    return mShowContinueButton;
  }

  @Nullable
  public Boolean getIsContinueButtonEnabled() {
    return mIsContinueButtonEnabled;
  }

  @Nullable
  public RecyclerView.OnScrollListener getScrollListener() {
    return mScrollListener;
  }

  @Nullable
  public TimeSlotRecyclerViewAdapter getTimeSlotsAdapter() {
    return mTimeSlotsAdapter;
  }

  @Nullable
  public ExpandedAvailabilityCalendarViewModel.ExpandedAvailabilityClickListeners getClickListeners(
      ) {
    return mClickListeners;
  }

  /**
   * Inflates the layout using the default component. It is a shortcut for the four-argument
   * overload below.
   */
  @NonNull
  public static BottomSheetExpandedAvailabilityCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() supplies the component that the overloads without one
    // would otherwise need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, so callers should prefer the overload that takes no component.
   */
  @NonNull
  @Deprecated
  public static BottomSheetExpandedAvailabilityCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast is needed because inflateInternal's result is typed through a generic. When
    // attachToRoot is true, the inflated hierarchy is added to root; when it is false, root only
    // supplies layout parameters.
    return (BottomSheetExpandedAvailabilityCalendarBinding)ViewDataBinding.<BottomSheetExpandedAvailabilityCalendarBinding>inflateInternal(inflater, R.layout.bottom_sheet_expanded_availability_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetExpandedAvailabilityCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Calls the two-argument overload with the default component, so there is no parent and
    // nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetExpandedAvailabilityCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached hierarchy that the caller must add to a
    // parent itself.
    return (BottomSheetExpandedAvailabilityCalendarBinding)ViewDataBinding.<BottomSheetExpandedAvailabilityCalendarBinding>inflateInternal(inflater, R.layout.bottom_sheet_expanded_availability_calendar, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component instead of inflating a new one. The
   * view should be the root of this same layout.
   */
  public static BottomSheetExpandedAvailabilityCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetExpandedAvailabilityCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind call is checked against this layout id and its result is cast to this
    // type.
    return (BottomSheetExpandedAvailabilityCalendarBinding)bind(component, view, R.layout.bottom_sheet_expanded_availability_calendar);
  }
}
