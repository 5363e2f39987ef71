/*
 * Wraps the layout_cuisine_filters_view layout, exposing its RecyclerView, a top-bar FrameLayout
 * and two plain views as public final fields. It supplies static factories that inflate the layout
 * or bind to a view already inflated from it. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.layout_cuisine_filters_view, and each bind
 * overload hands the same id to ViewDataBinding.bind and casts the returned binding. Calls made
 * without a component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutCuisineFiltersViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cuisineFiltersRecyclerView;

  @NonNull
  public final View resetUI;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final View viewAll;

  protected LayoutCuisineFiltersViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cuisineFiltersRecyclerView, View resetUI,
      FrameLayout topBar, View viewAll) {
    // Stores the views as given; subclasses must pass their slots in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.cuisineFiltersRecyclerView = cuisineFiltersRecyclerView;
    this.resetUI = resetUI;
    this.topBar = topBar;
    this.viewAll = viewAll;
  }

  @NonNull
  public static LayoutCuisineFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCuisineFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCuisineFiltersViewBinding>inflateInternal(inflater, R.layout.layout_cuisine_filters_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCuisineFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCuisineFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached for the caller to place.
    return ViewDataBinding.<LayoutCuisineFiltersViewBinding>inflateInternal(inflater, R.layout.layout_cuisine_filters_view, null, false, component);
  }

  public static LayoutCuisineFiltersViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCuisineFiltersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given here is expected to come from this same layout id.
    return (LayoutCuisineFiltersViewBinding)bind(component, view, R.layout.layout_cuisine_filters_view);
  }
}
