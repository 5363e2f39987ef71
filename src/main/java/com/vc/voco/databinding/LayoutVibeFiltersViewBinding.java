/*
 * Declares typed references to the views of the vibe-filters layout, plus static ways to obtain a
 * binding for it. The inflate overloads build the views from R.layout.layout_vibe_filters_view.
 * The bind overloads wrap a view tree already inflated from that layout. Each overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent() and delegates to its deprecated
 * counterpart, which calls into ViewDataBinding. A concrete subclass locates the views and passes
 * them to the constructor.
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

public abstract class LayoutVibeFiltersViewBinding extends ViewDataBinding {
  @NonNull
  public final View bottomUnderline;

  @NonNull
  public final TextView resetUI;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topBar;

  @NonNull
  public final RecyclerView vibeFiltersRecyclerView;

  @NonNull
  public final TextView viewAll;

  /**
   * The views arrive already located and are only stored in final fields, so each reference stays
   * fixed for the life of the binding. The local field count goes straight to ViewDataBinding.
   */
  protected LayoutVibeFiltersViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomUnderline, TextView resetUI, TextView title, View topBar,
      RecyclerView vibeFiltersRecyclerView, TextView viewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomUnderline = bottomUnderline;
    this.resetUI = resetUI;
    this.title = title;
    this.topBar = topBar;
    this.vibeFiltersRecyclerView = vibeFiltersRecyclerView;
    this.viewAll = viewAll;
  }

  @NonNull
  public static LayoutVibeFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVibeFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets inflateInternal inflate the views and create the matching binding
    // in one step.
    return ViewDataBinding.<LayoutVibeFiltersViewBinding>inflateInternal(inflater, R.layout.layout_vibe_filters_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVibeFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutVibeFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<LayoutVibeFiltersViewBinding>inflateInternal(inflater, R.layout.layout_vibe_filters_view, null, false, component);
  }

  public static LayoutVibeFiltersViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVibeFiltersViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree instead of inflating. The layout id tells the library which
    // binding type to build, and the cast narrows the result to this class.
    return (LayoutVibeFiltersViewBinding)bind(component, view, R.layout.layout_vibe_filters_view);
  }
}
