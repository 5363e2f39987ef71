/*
 * Exposes six views of the special filters layout as final fields: reset, title and view-all
 * TextViews, a divider View, a RecyclerView and a top bar View. Its static helpers produce an
 * instance from R.layout.layout_special_filters_view by inflating it or by binding a view that
 * already exists. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent and forwards to the deprecated overload that takes one.
 * Subclasses hand the found views to the protected constructor in its declared order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class LayoutSpecialFiltersViewBinding extends ViewDataBinding {
  /**
   * Here resetUI is a TextView, unlike the plain View used under the same name in the other filter
   * bindings.
   */
  @NonNull
  public final TextView resetUI;

  @NonNull
  public final View specialAndSortDivider;

  @NonNull
  public final RecyclerView specialFiltersRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBar;

  @NonNull
  public final TextView viewAll;

  /**
   * The order is resetUI, divider, recycler, title, topBar, viewAll. Three parameters share the
   * TextView type, so a swapped argument would still compile.
   */
  protected LayoutSpecialFiltersViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView resetUI, View specialAndSortDivider,
      RecyclerView specialFiltersRecyclerView, TextView title, View topBar, TextView viewAll) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.resetUI = resetUI;
    this.specialAndSortDivider = specialAndSortDivider;
    this.specialFiltersRecyclerView = specialFiltersRecyclerView;
    this.title = title;
    this.topBar = topBar;
    this.viewAll = viewAll;
  }

  @NonNull
  public static LayoutSpecialFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpecialFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root, which may be null, only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutSpecialFiltersViewBinding>inflateInternal(inflater, R.layout.layout_special_filters_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpecialFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpecialFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree.
    return ViewDataBinding.<LayoutSpecialFiltersViewBinding>inflateInternal(inflater, R.layout.layout_special_filters_view, null, false, component);
  }

  public static LayoutSpecialFiltersViewBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpecialFiltersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library returns for this layout id to this type.
    return (LayoutSpecialFiltersViewBinding)bind(component, view, R.layout.layout_special_filters_view);
  }
}
