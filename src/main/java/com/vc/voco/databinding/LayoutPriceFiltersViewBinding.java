/*
 * Exposes three views of the price filters layout as final fields: a RecyclerView, a reset view
 * and a FrameLayout top bar. The static inflate and bind helpers turn
 * R.layout.layout_price_filters_view into an instance of this type. The overloads without a
 * component argument look up DataBindingUtil.getDefaultComponent and forward to the deprecated
 * overloads that take one. A subclass must supply the views through the protected constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class LayoutPriceFiltersViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView priceFiltersRecyclerView;

  @NonNull
  public final View resetUI;

  @NonNull
  public final FrameLayout topBar;

  /**
   * The subclass passes the views already found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable fields to track.
   */
  protected LayoutPriceFiltersViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView priceFiltersRecyclerView, View resetUI,
      FrameLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceFiltersRecyclerView = priceFiltersRecyclerView;
    this.resetUI = resetUI;
    this.topBar = topBar;
  }

  @NonNull
  public static LayoutPriceFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPriceFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and a null root is allowed.
    return ViewDataBinding.<LayoutPriceFiltersViewBinding>inflateInternal(inflater, R.layout.layout_price_filters_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPriceFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component. The overload it calls inflates with a null parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPriceFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root has no parent
    // layout parameters.
    return ViewDataBinding.<LayoutPriceFiltersViewBinding>inflateInternal(inflater, R.layout.layout_price_filters_view, null, false, component);
  }

  public static LayoutPriceFiltersViewBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPriceFiltersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for this layout id, and the cast narrows it to this type.
    return (LayoutPriceFiltersViewBinding)bind(component, view, R.layout.layout_price_filters_view);
  }
}
