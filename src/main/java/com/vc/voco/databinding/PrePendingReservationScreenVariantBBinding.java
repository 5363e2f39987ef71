/*
 * Exposes the views of the pre_pending_reservation_screen_variant_b layout as final fields and
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The inflate overloads end in ViewDataBinding.inflateInternal with the layout id, and
 * the bind overloads end in ViewDataBinding.bind, so the concrete subclass the library picks fills
 * the fields through the protected constructor. The bookingViewCard field is itself a binding for
 * a nested layout, not a view, so the card's own views are reached through it.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class PrePendingReservationScreenVariantBBinding extends ViewDataBinding {
  @NonNull
  public final BookingViewCardBinding bookingViewCard;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button buttonRequestReservation;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imageViewLeftArrow;

  @NonNull
  public final ImageView imageViewPendingReservationInfo;

  /**
   * Only subclasses call this, with views already found in the inflated tree; _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected PrePendingReservationScreenVariantBBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookingViewCardBinding bookingViewCard, ConstraintLayout bottomLayout,
      Button buttonRequestReservation, View imageViewLeftArrow,
      ImageView imageViewPendingReservationInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingViewCard = bookingViewCard;
    this.bottomLayout = bottomLayout;
    this.buttonRequestReservation = buttonRequestReservation;
    this.imageViewLeftArrow = imageViewLeftArrow;
    this.imageViewPendingReservationInfo = imageViewPendingReservationInfo;
  }

  @NonNull
  public static PrePendingReservationScreenVariantBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; the four-argument form
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrePendingReservationScreenVariantBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrePendingReservationScreenVariantBBinding>inflateInternal(inflater, R.layout.pre_pending_reservation_screen_variant_b, root, attachToRoot, component);
  }

  @NonNull
  public static PrePendingReservationScreenVariantBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrePendingReservationScreenVariantBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root belongs to no hierarchy and the
    // caller must attach it.
    return ViewDataBinding.<PrePendingReservationScreenVariantBBinding>inflateInternal(inflater, R.layout.pre_pending_reservation_screen_variant_b, null, false, component);
  }

  public static PrePendingReservationScreenVariantBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrePendingReservationScreenVariantBBinding bind(@NonNull View view, @Nullable Object component) {
    // The view and the layout id go to the library together so it builds the binding class for
    // this layout; the result is cast to this type.
    return (PrePendingReservationScreenVariantBBinding)bind(component, view, R.layout.pre_pending_reservation_screen_variant_b);
  }
}
