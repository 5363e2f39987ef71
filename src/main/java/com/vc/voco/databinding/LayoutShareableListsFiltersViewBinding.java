/*
 * Exposes four views of the shareable lists filters layout as final fields: a reset view, a
 * RecyclerView, a FrameLayout top bar and a view-all view. Its static helpers produce an instance
 * from R.layout.layout_shareable_lists_filters_view by inflating it or by binding an existing
 * view. Each overload that lacks a component argument fetches DataBindingUtil.getDefaultComponent
 * and forwards to the deprecated overload that accepts one. Subclasses hand over the found views
 * through the protected constructor.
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

public abstract class LayoutShareableListsFiltersViewBinding extends ViewDataBinding {
  @NonNull
  public final View resetUI;

  @NonNull
  public final RecyclerView shareableListsFiltersRecyclerView;

  @NonNull
  public final FrameLayout topBar;

  @NonNull
  public final View viewAll;

  /**
   * The views arrive in the order resetUI, recycler, topBar, viewAll. resetUI and viewAll are both
   * plain View, so swapping them would still compile.
   */
  protected LayoutShareableListsFiltersViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View resetUI, RecyclerView shareableListsFiltersRecyclerView,
      FrameLayout topBar, View viewAll) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.resetUI = resetUI;
    this.shareableListsFiltersRecyclerView = shareableListsFiltersRecyclerView;
    this.topBar = topBar;
    this.viewAll = viewAll;
  }

  @NonNull
  public static LayoutShareableListsFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareableListsFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tree is added to root. If it is false, root, which may be null,
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutShareableListsFiltersViewBinding>inflateInternal(inflater, R.layout.layout_shareable_lists_filters_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareableListsFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareableListsFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree.
    return ViewDataBinding.<LayoutShareableListsFiltersViewBinding>inflateInternal(inflater, R.layout.layout_shareable_lists_filters_view, null, false, component);
  }

  public static LayoutShareableListsFiltersViewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareableListsFiltersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library returns for this layout id to this type.
    return (LayoutShareableListsFiltersViewBinding)bind(component, view, R.layout.layout_shareable_lists_filters_view);
  }
}
