/*
 * Declares the typed handle for the view_booking_detail layout. It exposes three plain views, one
 * ConstraintLayout section, and five nested bindings for the layouts it includes. It defines no
 * variables of its own: the nested bindings carry their own data, and the implementation forwards
 * invalidation, lifecycle and binding passes to them. The static inflate and bind methods resolve
 * to one layout resource, and the non-deprecated overloads pass the default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class ViewBookingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewMapImage;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final TextView textViewGalleryLabel;

  /**
   * Nested bindings are typed handles for included layouts, not views. Reach their views through
   * their own fields, and set data on them directly, since this class has no variables.
   */
  @NonNull
  public final ItemInviteGuestBinding viewInviteGuest;

  /**
   * Parent of the referral, walk-in referral and invite-guest includes, according to the
   * implementation's include table.
   */
  @NonNull
  public final ConstraintLayout viewInviteGuestSection;

  @NonNull
  public final ListOptionMenuButtonBinding viewListOptionMenuButton;

  @NonNull
  public final DetailReferralAmountBinding viewReferralSection;

  @NonNull
  public final DetailReferralAmountWalkinBinding viewReferralSectionWalkIn;

  @NonNull
  public final DetailViewRestaurantCardBinding viewRestaurant;

  /**
   * _localFieldCount is the number of observed slots. The implementation passes 5, one per nested
   * binding.
   */
  protected ViewBookingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewMapImage, RecyclerView recyclerViewImages, TextView textViewGalleryLabel,
      ItemInviteGuestBinding viewInviteGuest, ConstraintLayout viewInviteGuestSection,
      ListOptionMenuButtonBinding viewListOptionMenuButton,
      DetailReferralAmountBinding viewReferralSection,
      DetailReferralAmountWalkinBinding viewReferralSectionWalkIn,
      DetailViewRestaurantCardBinding viewRestaurant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewMapImage = imageViewMapImage;
    this.recyclerViewImages = recyclerViewImages;
    this.textViewGalleryLabel = textViewGalleryLabel;
    this.viewInviteGuest = viewInviteGuest;
    this.viewInviteGuestSection = viewInviteGuestSection;
    this.viewListOptionMenuButton = viewListOptionMenuButton;
    this.viewReferralSection = viewReferralSection;
    this.viewReferralSectionWalkIn = viewReferralSectionWalkIn;
    this.viewRestaurant = viewRestaurant;
  }

  @NonNull
  public static ViewBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding, so the returned object is the
    // implementation class bound to the new view tree.
    return ViewDataBinding.<ViewBookingDetailBinding>inflateInternal(inflater, R.layout.view_booking_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBookingDetailBinding>inflateInternal(inflater, R.layout.view_booking_detail, null, false, component);
  }

  /**
   * Use this on a view already inflated from view_booking_detail, because the cast assumes the
   * layout matches.
   */
  @NonNull
  public static ViewBookingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBookingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBookingDetailBinding)bind(component, view, R.layout.view_booking_detail);
  }
}
