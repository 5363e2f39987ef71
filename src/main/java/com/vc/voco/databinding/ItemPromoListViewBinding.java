/*
 * Gives typed access to the promo list item layout through seven view fields and static factories.
 * The fields are a check icon, expiry date, info button, minimum spend, status bar, title and
 * reward amount. The factories inflate item_promo_list_view or attach to a view that is already
 * inflated. Each overload without a component fetches DataBindingUtil's default component and
 * passes it to the matching overload that takes one. That overload then calls ViewDataBinding with
 * this layout's id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemPromoListViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor.
   */
  @NonNull
  public final ImageView promoCheckIcon;

  @NonNull
  public final TextView promoExpireDate;

  @NonNull
  public final ImageView promoInfoButton;

  @NonNull
  public final TextView promoMinimumSpend;

  /**
   * A FrameLayout container rather than a single view, so callers can add or change child views.
   */
  @NonNull
  public final FrameLayout promoStatusBar;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView rewardAmount;

  /**
   * The parameters are in alphabetical field order. A subclass must pass its views in this order,
   * whatever their position in the layout.
   */
  protected ItemPromoListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView promoCheckIcon, TextView promoExpireDate, ImageView promoInfoButton,
      TextView promoMinimumSpend, FrameLayout promoStatusBar, TextView promoTitle,
      TextView rewardAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoCheckIcon = promoCheckIcon;
    this.promoExpireDate = promoExpireDate;
    this.promoInfoButton = promoInfoButton;
    this.promoMinimumSpend = promoMinimumSpend;
    this.promoStatusBar = promoStatusBar;
    this.promoTitle = promoTitle;
    this.rewardAmount = rewardAmount;
  }

  @NonNull
  public static ItemPromoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added under root or only uses its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPromoListViewBinding>inflateInternal(inflater, R.layout.item_promo_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromoListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromoListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPromoListViewBinding>inflateInternal(inflater, R.layout.item_promo_list_view, null, false, component);
  }

  public static ItemPromoListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromoListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_promo_list_view; the cast depends on that.
    return (ItemPromoListViewBinding)bind(component, view, R.layout.item_promo_list_view);
  }
}
