/*
 * Gives typed access to the price filter item layout through a background view, a filter text view
 * and static factories. The factories inflate item_price_filter or attach to a view that is
 * already inflated. Each overload without a component fetches DataBindingUtil's default component
 * and passes it to the matching overload that takes one. That overload then calls into
 * ViewDataBinding.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemPriceFilterBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods without casting.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView filterText;

  /**
   * The views arrive already found; this constructor only stores them in final fields.
   */
  protected ItemPriceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, TextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.filterText = filterText;
  }

  @NonNull
  public static ItemPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters but the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceFilterBinding>inflateInternal(inflater, R.layout.item_price_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPriceFilterBinding>inflateInternal(inflater, R.layout.item_price_filter, null, false, component);
  }

  public static ItemPriceFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriceFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_price_filter; the cast assumes that layout.
    return (ItemPriceFilterBinding)bind(component, view, R.layout.item_price_filter);
  }
}
