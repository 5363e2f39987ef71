/*
 * Gives typed, non-null references to the views of the pre_walk_in_confirmation_screen_variant_b
 * layout, with static factories that inflate it or attach to a hierarchy inflated from it. All
 * inflate overloads reach ViewDataBinding.inflateInternal and all bind overloads reach the
 * inherited bind with that one layout id. Those without a component use
 * DataBindingUtil.getDefaultComponent(). The constructor stores the references in the order its
 * caller supplies them and does no lookup itself. Two fields, bookingViewCard and viewWalkInRange,
 * hold child bindings of included layouts rather than views.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class PreWalkInConfirmationScreenVariantBBinding extends ViewDataBinding {
  /**
   * Child binding for the included booking_view_card layout, which the implementing subclass
   * places directly under the root and registers as a contained binding.
   */
  @NonNull
  public final BookingViewCardBinding bookingViewCard;

  @NonNull
  public final Button buttonWalkInNow;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayoutHeaderSection;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final ImageView imageViewLeftArrow;

  @NonNull
  public final ImageView imageViewWalkInInfo;

  /**
   * The card that holds the included view_walk_in_range layout; its inner views are reached
   * through viewWalkInRange, not through this card.
   */
  @NonNull
  public final MaterialCardView layoutWalkInRange;

  @NonNull
  public final ConstraintLayout mainContent;

  /**
   * Declared only as View, so view-specific methods need a cast.
   */
  @NonNull
  public final View radiusSpace;

  /**
   * A Space from the androidx.legacy library, not android.widget.Space; code that imports the
   * other class will not match this field's type.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewPendingReservation;

  /**
   * Child binding of the included view_walk_in_range layout; the implementing subclass
   * invalidates, checks and rebinds it before bookingViewCard.
   */
  @NonNull
  public final ViewWalkInRangeBinding viewWalkInRange;

  /**
   * The implementing subclass passes 2 as _localFieldCount, one observable slot per included
   * binding.
   */
  protected PreWalkInConfirmationScreenVariantBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookingViewCardBinding bookingViewCard, Button buttonWalkInNow,
      MaterialCardView cardView, ConstraintLayout constraintLayoutHeaderSection,
      Guideline guidelineFirst, ImageView imageViewLeftArrow, ImageView imageViewWalkInInfo,
      MaterialCardView layoutWalkInRange, ConstraintLayout mainContent, View radiusSpace,
      Space space, TextView textViewPendingReservation, ViewWalkInRangeBinding viewWalkInRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingViewCard = bookingViewCard;
    this.buttonWalkInNow = buttonWalkInNow;
    this.cardView = cardView;
    this.constraintLayoutHeaderSection = constraintLayoutHeaderSection;
    this.guidelineFirst = guidelineFirst;
    this.imageViewLeftArrow = imageViewLeftArrow;
    this.imageViewWalkInInfo = imageViewWalkInInfo;
    this.layoutWalkInRange = layoutWalkInRange;
    this.mainContent = mainContent;
    this.radiusSpace = radiusSpace;
    this.space = space;
    this.textViewPendingReservation = textViewPendingReservation;
    this.viewWalkInRange = viewWalkInRange;
  }

  @NonNull
  public static PreWalkInConfirmationScreenVariantBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the hierarchy is added to root; otherwise it is
    // returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreWalkInConfirmationScreenVariantBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PreWalkInConfirmationScreenVariantBBinding>inflateInternal(inflater, R.layout.pre_walk_in_confirmation_screen_variant_b, root, attachToRoot, component);
  }

  @NonNull
  public static PreWalkInConfirmationScreenVariantBBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreWalkInConfirmationScreenVariantBBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout_* attributes on the top view are not turned into layout parameters.
    return ViewDataBinding.<PreWalkInConfirmationScreenVariantBBinding>inflateInternal(inflater, R.layout.pre_walk_in_confirmation_screen_variant_b, null, false, component);
  }

  public static PreWalkInConfirmationScreenVariantBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreWalkInConfirmationScreenVariantBBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the top of a hierarchy inflated from this same layout.
    return (PreWalkInConfirmationScreenVariantBBinding)bind(component, view, R.layout.pre_walk_in_confirmation_screen_variant_b);
  }
}
