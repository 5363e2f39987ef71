/*
 * Typed base for the reservation-confirmation bottom sheet. It keeps references to the sheet's
 * views, including a check image and a divider, and to two nested bindings for included booking
 * layouts. Static factories inflate bottom_sheet_post_reservation_confirmation or bind an existing
 * view, and the overloads without a component argument pass DataBindingUtil's default component to
 * their component-taking siblings. A concrete subclass supplies every reference through the
 * protected constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class BottomSheetPostReservationConfirmationBinding extends ViewDataBinding {
  /**
   * Child binding for an included booking card layout, not a plain view.
   */
  @NonNull
  public final BookingViewCardBinding bookingCardLayout;

  /**
   * Child binding for an included booking detail layout.
   */
  @NonNull
  public final ViewBookingDetailBinding bookingDetailLayout;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final ConstraintLayout constraintLayoutHeaderSection;

  @NonNull
  public final MaterialCardView detailView;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineFirst;

  /**
   * Image for the confirmation check mark, kept apart from the down-arrow image.
   */
  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final Space space;

  /**
   * The field name says pending, but here it sits on the confirmation sheet; code changes must use
   * the name exactly as it stands.
   */
  @NonNull
  public final TextView textViewPendingReservation;

  @NonNull
  public final TextView textViewReservationInstructions;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass its thirteen
   * references in that same order.
   */
  protected BottomSheetPostReservationConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookingViewCardBinding bookingCardLayout,
      ViewBookingDetailBinding bookingDetailLayout, NestedScrollView bottomSheet,
      ConstraintLayout constraintLayoutHeaderSection, MaterialCardView detailView, View divider,
      Guideline guidelineFirst, ImageView imageViewCheck, ImageView imageViewDownArrow,
      ConstraintLayout mainContent, Space space, TextView textViewPendingReservation,
      TextView textViewReservationInstructions) {
    // The superclass is set up with the root and field count before any reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingCardLayout = bookingCardLayout;
    this.bookingDetailLayout = bookingDetailLayout;
    this.bottomSheet = bottomSheet;
    this.constraintLayoutHeaderSection = constraintLayoutHeaderSection;
    this.detailView = detailView;
    this.divider = divider;
    this.guidelineFirst = guidelineFirst;
    this.imageViewCheck = imageViewCheck;
    this.imageViewDownArrow = imageViewDownArrow;
    this.mainContent = mainContent;
    this.space = space;
    this.textViewPendingReservation = textViewPendingReservation;
    this.textViewReservationInstructions = textViewReservationInstructions;
  }

  @NonNull
  public static BottomSheetPostReservationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPostReservationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetPostReservationConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_reservation_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPostReservationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPostReservationConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the root gets no parent layout params.
    return ViewDataBinding.<BottomSheetPostReservationConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_reservation_confirmation, null, false, component);
  }

  public static BottomSheetPostReservationConfirmationBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPostReservationConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects this layout's binding class before the cast.
    return (BottomSheetPostReservationConfirmationBinding)bind(component, view, R.layout.bottom_sheet_post_reservation_confirmation);
  }
}
