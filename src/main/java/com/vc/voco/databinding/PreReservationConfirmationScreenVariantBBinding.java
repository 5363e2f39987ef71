/*
 * Gives typed, non-null references to the views of the
 * pre_reservation_confirmation_screen_variant_b layout, plus static factories that either inflate
 * that layout or attach to a hierarchy already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in the inherited bind, each with
 * the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores what it is given, so the
 * subclass that finds the views decides which view lands in which field. bookingViewCard is a
 * binding for an included layout, not a view, and its views are reached through it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class PreReservationConfirmationScreenVariantBBinding extends ViewDataBinding {
  /**
   * Child binding of the included booking_view_card layout; the implementing subclass registers it
   * as a contained binding and forwards invalidation, pending checks and rebinds to it.
   */
  @NonNull
  public final BookingViewCardBinding bookingViewCard;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button buttonConfirmReservation;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView detailView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewLeftArrow;

  @NonNull
  public final ImageView imageViewReservationInfo;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView textViewPendingReservation;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the implementing
   * subclass passes 1, the slot used by the included card.
   */
  protected PreReservationConfirmationScreenVariantBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookingViewCardBinding bookingViewCard,
      ConstraintLayout bottomLayout, Button buttonConfirmReservation,
      MaterialCardView cardView, MaterialCardView detailView, ImageView imageViewBackground,
      ImageView imageViewLeftArrow, ImageView imageViewReservationInfo,
      ConstraintLayout mainContent, TextView textViewPendingReservation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingViewCard = bookingViewCard;
    this.bottomLayout = bottomLayout;
    this.buttonConfirmReservation = buttonConfirmReservation;
    this.cardView = cardView;
    this.detailView = detailView;
    this.imageViewBackground = imageViewBackground;
    this.imageViewLeftArrow = imageViewLeftArrow;
    this.imageViewReservationInfo = imageViewReservationInfo;
    this.mainContent = mainContent;
    this.textViewPendingReservation = textViewPendingReservation;
  }

  @NonNull
  public static PreReservationConfirmationScreenVariantBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated hierarchy is added to root;
    // otherwise root only supplies layout parameters and the hierarchy is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreReservationConfirmationScreenVariantBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PreReservationConfirmationScreenVariantBBinding>inflateInternal(inflater, R.layout.pre_reservation_confirmation_screen_variant_b, root, attachToRoot, component);
  }

  @NonNull
  public static PreReservationConfirmationScreenVariantBBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreReservationConfirmationScreenVariantBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view gets no parent-derived layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<PreReservationConfirmationScreenVariantBBinding>inflateInternal(inflater, R.layout.pre_reservation_confirmation_screen_variant_b, null, false, component);
  }

  public static PreReservationConfirmationScreenVariantBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreReservationConfirmationScreenVariantBBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the top of a hierarchy inflated from this same layout id.
    return (PreReservationConfirmationScreenVariantBBinding)bind(component, view, R.layout.pre_reservation_confirmation_screen_variant_b);
  }
}
