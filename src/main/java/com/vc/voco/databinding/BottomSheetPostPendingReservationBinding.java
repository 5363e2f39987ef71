/*
 * Typed base for the pending-reservation bottom sheet. It holds references to the sheet's views
 * and to two nested bindings for included booking layouts, and it exposes static factories that
 * inflate bottom_sheet_post_pending_reservation or bind an existing view. The component-less
 * overloads fill in DataBindingUtil's default component and delegate to the component-taking ones.
 * A concrete subclass resolves every view and passes it to the protected constructor.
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

public abstract class BottomSheetPostPendingReservationBinding extends ViewDataBinding {
  /**
   * A child binding for an included layout rather than a plain view; its own views are reached
   * through its fields.
   */
  @NonNull
  public final BookingViewCardBinding bookingCardLayout;

  /**
   * A second child binding, for the booking detail include.
   */
  @NonNull
  public final ViewBookingDetailBinding bookingDetailLayout;

  /**
   * In the concrete subclass this is slot 0, the root view of the layout.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final ConstraintLayout constraintLayoutHeaderSection;

  @NonNull
  public final MaterialCardView detailView;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final ImageView imageViewDownArrow;

  /**
   * In the concrete subclass this is slot 1, the container that holds the detail include.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewPendingReservation;

  @NonNull
  public final TextView textViewPendingReservationInstructions;

  /**
   * Arguments must come in this alphabetical order; _localFieldCount tells the superclass how many
   * fields, here the child bindings, it will observe.
   */
  protected BottomSheetPostPendingReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookingViewCardBinding bookingCardLayout,
      ViewBookingDetailBinding bookingDetailLayout, NestedScrollView bottomSheet,
      ConstraintLayout constraintLayoutHeaderSection, MaterialCardView detailView,
      Guideline guidelineFirst, ImageView imageViewDownArrow, ConstraintLayout mainContent,
      Space space, TextView textViewPendingReservation,
      TextView textViewPendingReservationInstructions) {
    // Registers the binding with its root and component before any fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingCardLayout = bookingCardLayout;
    this.bookingDetailLayout = bookingDetailLayout;
    this.bottomSheet = bottomSheet;
    this.constraintLayoutHeaderSection = constraintLayoutHeaderSection;
    this.detailView = detailView;
    this.guidelineFirst = guidelineFirst;
    this.imageViewDownArrow = imageViewDownArrow;
    this.mainContent = mainContent;
    this.space = space;
    this.textViewPendingReservation = textViewPendingReservation;
    this.textViewPendingReservationInstructions = textViewPendingReservationInstructions;
  }

  @NonNull
  public static BottomSheetPostPendingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPostPendingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only if attachToRoot is true.
    return ViewDataBinding.<BottomSheetPostPendingReservationBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_pending_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPostPendingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPostPendingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root receives no parent layout params.
    return ViewDataBinding.<BottomSheetPostPendingReservationBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_pending_reservation, null, false, component);
  }

  public static BottomSheetPostPendingReservationBinding bind(@NonNull View view) {
    // Binds an inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPostPendingReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the superclass pick this layout's binding class before the cast.
    return (BottomSheetPostPendingReservationBinding)bind(component, view, R.layout.bottom_sheet_post_pending_reservation);
  }
}
