/*
 * Gives typed access to the purchase-card swipe layout through its single SwipeButton field and
 * static factories. The factories inflate item_purchase_card_swipe_button or attach to a view that
 * is already inflated. Each overload without a component fetches DataBindingUtil's default
 * component and passes it to the matching overload that takes one. That overload then calls
 * ViewDataBinding with this layout's id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ebanx.swipebtn.SwipeButton;
import com.vc.voco.R;

public abstract class ItemPurchaseCardSwipeButtonBinding extends ViewDataBinding {
  /**
   * Typed as SwipeButton, so callers reach its API directly; set once in the constructor.
   */
  @NonNull
  public final SwipeButton swipeBtn;

  /**
   * _localFieldCount goes to ViewDataBinding as the count of observable fields that a subclass
   * tracks.
   */
  protected ItemPurchaseCardSwipeButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeButton swipeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeBtn = swipeBtn;
  }

  @NonNull
  public static ItemPurchaseCardSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseCardSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseCardSwipeButtonBinding>inflateInternal(inflater, R.layout.item_purchase_card_swipe_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseCardSwipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseCardSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseCardSwipeButtonBinding>inflateInternal(inflater, R.layout.item_purchase_card_swipe_button, null, false, component);
  }

  public static ItemPurchaseCardSwipeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseCardSwipeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from item_purchase_card_swipe_button; the cast relies on it.
    return (ItemPurchaseCardSwipeButtonBinding)bind(component, view, R.layout.item_purchase_card_swipe_button);
  }
}
