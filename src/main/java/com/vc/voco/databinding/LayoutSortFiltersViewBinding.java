/*
 * Exposes three views of the sort filters layout as final fields: a reset view, a RecyclerView and
 * a FrameLayout top bar. Static helpers create an instance from R.layout.layout_sort_filters_view
 * by inflation or by binding an existing view. The overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent and forward to the deprecated overloads that take one.
 * Subclasses supply the found views through the protected constructor.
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

public abstract class LayoutSortFiltersViewBinding extends ViewDataBinding {
  @NonNull
  public final View resetUI;

  @NonNull
  public final RecyclerView sortFiltersRecyclerView;

  @NonNull
  public final FrameLayout topBar;

  /**
   * The views are taken in the order resetUI, sortFiltersRecyclerView, topBar. A subclass must
   * pass them in that order.
   */
  protected LayoutSortFiltersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View resetUI, RecyclerView sortFiltersRecyclerView, FrameLayout topBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.resetUI = resetUI;
    this.sortFiltersRecyclerView = sortFiltersRecyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public static LayoutSortFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSortFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root, which may be null, only
    // gives layout parameters.
    return ViewDataBinding.<LayoutSortFiltersViewBinding>inflateInternal(inflater, R.layout.layout_sort_filters_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSortFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSortFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a tree the caller still has to attach.
    return ViewDataBinding.<LayoutSortFiltersViewBinding>inflateInternal(inflater, R.layout.layout_sort_filters_view, null, false, component);
  }

  public static LayoutSortFiltersViewBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSortFiltersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library returns for this layout id to this type.
    return (LayoutSortFiltersViewBinding)bind(component, view, R.layout.layout_sort_filters_view);
  }
}
