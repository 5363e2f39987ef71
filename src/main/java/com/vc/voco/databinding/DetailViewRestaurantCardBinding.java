/*
 * Exposes the single view-restaurant button of detail_view_restaurant_card. It also provides the
 * usual static factories for inflating that layout or binding an existing view of it. Each
 * overload ends in the data binding base class with this layout id. The button is fixed in the
 * constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class DetailViewRestaurantCardBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonViewRestaurant;

  protected DetailViewRestaurantCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonViewRestaurant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewRestaurant = buttonViewRestaurant;
  }

  @NonNull
  public static DetailViewRestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the global default component, which may be null, and forwards to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailViewRestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailViewRestaurantCardBinding>inflateInternal(inflater, R.layout.detail_view_restaurant_card, root, attachToRoot, component);
  }

  @NonNull
  public static DetailViewRestaurantCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailViewRestaurantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach false return a detached root without container layout params.
    return ViewDataBinding.<DetailViewRestaurantCardBinding>inflateInternal(inflater, R.layout.detail_view_restaurant_card, null, false, component);
  }

  public static DetailViewRestaurantCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailViewRestaurantCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from detail_view_restaurant_card.
    return (DetailViewRestaurantCardBinding)bind(component, view, R.layout.detail_view_restaurant_card);
  }
}
