/*
 * Gives typed references to the add-promo button and the promo RecyclerView of the promo_tab_view
 * layout, with static factories to inflate that layout or attach to a hierarchy inflated from it.
 * Each inflate overload reaches ViewDataBinding.inflateInternal and each bind overload reaches the
 * inherited bind with the same layout id, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class PromoTabViewBinding extends ViewDataBinding {
  @NonNull
  public final Button addPromoButton;

  @NonNull
  public final RecyclerView promoRecyclerView;

  /**
   * The implementing subclass passes 0 as _localFieldCount, since it observes nothing.
   */
  protected PromoTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addPromoButton, RecyclerView promoRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPromoButton = addPromoButton;
    this.promoRecyclerView = promoRecyclerView;
  }

  @NonNull
  public static PromoTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The hierarchy is added to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromoTabViewBinding>inflateInternal(inflater, R.layout.promo_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static PromoTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromoTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the top view are not turned into layout parameters.
    return ViewDataBinding.<PromoTabViewBinding>inflateInternal(inflater, R.layout.promo_tab_view, null, false, component);
  }

  public static PromoTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PromoTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top of a hierarchy inflated from promo_tab_view.
    return (PromoTabViewBinding)bind(component, view, R.layout.promo_tab_view);
  }
}
