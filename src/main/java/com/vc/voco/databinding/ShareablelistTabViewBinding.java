/*
 * Declares the binding type for the shareablelist_tab_view layout as public final fields: a
 * RecyclerView, a FrameLayout, a plain View and a SwipeRefreshLayout. Static inflate overloads
 * finish in inflateInternal with that layout id, and bind overloads attach to an existing view.
 * Those without a component argument use DataBindingUtil's default.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vc.voco.R;

public abstract class ShareablelistTabViewBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get just the View API unless they cast.
   */
  @NonNull
  public final View buttonBrowseShareable;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerViewShareable;

  @NonNull
  public final FrameLayout viewEmptyViewShareable;

  /**
   * Parameters follow alphabetical field order; the subclass fills them from slots 3, 4, 1 and 2.
   */
  protected ShareablelistTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View buttonBrowseShareable, SwipeRefreshLayout pullToRefresh,
      RecyclerView recyclerViewShareable, FrameLayout viewEmptyViewShareable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBrowseShareable = buttonBrowseShareable;
    this.pullToRefresh = pullToRefresh;
    this.recyclerViewShareable = recyclerViewShareable;
    this.viewEmptyViewShareable = viewEmptyViewShareable;
  }

  @NonNull
  public static ShareablelistTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareablelistTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ShareablelistTabViewBinding>inflateInternal(inflater, R.layout.shareablelist_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShareablelistTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareablelistTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the root is returned unattached.
    return ViewDataBinding.<ShareablelistTabViewBinding>inflateInternal(inflater, R.layout.shareablelist_tab_view, null, false, component);
  }

  public static ShareablelistTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareablelistTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for this layout id on the view to this type.
    return (ShareablelistTabViewBinding)bind(component, view, R.layout.shareablelist_tab_view);
  }
}
