/*
 * Holds typed references to the five views of the no_booking_with_rewards layout: two Buttons, a
 * plain View and two TextViews. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.no_booking_with_rewards. The short forms
 * pass DataBindingUtil's default component when the caller gives none. A concrete subclass finds
 * the views and passes them in through the protected constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class NoBookingWithRewardsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBrowseRestaurant;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View howRewardsWork;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the views handed over by the subclass in the final fields, and this is the only place
   * they are set; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected NoBookingWithRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonBrowseRestaurant, Button closeButton, View howRewardsWork,
      TextView textViewDescription, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBrowseRestaurant = buttonBrowseRestaurant;
    this.closeButton = closeButton;
    this.howRewardsWork = howRewardsWork;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static NoBookingWithRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so the result matches a
    // call that names that component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoBookingWithRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns the binding made for it, cast to this type; the
    // new tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<NoBookingWithRewardsBinding>inflateInternal(inflater, R.layout.no_booking_with_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static NoBookingWithRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoBookingWithRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned
    // getRoot() to a view hierarchy itself.
    return ViewDataBinding.<NoBookingWithRewardsBinding>inflateInternal(inflater, R.layout.no_booking_with_rewards, null, false, component);
  }

  public static NoBookingWithRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoBookingWithRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout, casting the result of
    // ViewDataBinding.bind to this type.
    return (NoBookingWithRewardsBinding)bind(component, view, R.layout.no_booking_with_rewards);
  }
}
