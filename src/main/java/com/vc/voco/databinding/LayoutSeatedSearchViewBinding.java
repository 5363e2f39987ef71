/*
 * Holds eight views from the seated search layout as final fields: a background ConstraintLayout,
 * a search EditText, three ImageViews, a container LinearLayout, a ProgressBar and a RecyclerView.
 * The static helpers build an instance from R.layout.layout_seated_search_view, either by
 * inflating it or by binding a view that already exists. Each overload without a component gets
 * DataBindingUtil.getDefaultComponent and delegates to the deprecated overload that takes the
 * component explicitly. Subclasses supply the found views through the protected constructor, which
 * must receive them in its declared parameter order.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class LayoutSeatedSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutBackgroundAreaSearchView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewFilter;

  @NonNull
  public final ImageView imageViewLeftDrawable;

  @NonNull
  public final ImageView imageViewRightDrawable;

  @NonNull
  public final LinearLayout linearLayoutContainerCardView;

  @NonNull
  public final ProgressBar mapResultsProgressBar;

  @NonNull
  public final RecyclerView seatedSearchViewRecyclerView;

  /**
   * The parameters follow the field names in alphabetical order, not their order in the layout. A
   * subclass must pass each view in the matching position, because three of them share the
   * ImageView type and a swap would still compile.
   */
  protected LayoutSeatedSearchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayoutBackgroundAreaSearchView,
      EditText editTextSearch, ImageView imageViewFilter, ImageView imageViewLeftDrawable,
      ImageView imageViewRightDrawable, LinearLayout linearLayoutContainerCardView,
      ProgressBar mapResultsProgressBar, RecyclerView seatedSearchViewRecyclerView) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutBackgroundAreaSearchView = constraintLayoutBackgroundAreaSearchView;
    this.editTextSearch = editTextSearch;
    this.imageViewFilter = imageViewFilter;
    this.imageViewLeftDrawable = imageViewLeftDrawable;
    this.imageViewRightDrawable = imageViewRightDrawable;
    this.linearLayoutContainerCardView = linearLayoutContainerCardView;
    this.mapResultsProgressBar = mapResultsProgressBar;
    this.seatedSearchViewRecyclerView = seatedSearchViewRecyclerView;
  }

  @NonNull
  public static LayoutSeatedSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeatedSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root, which may
    // be null, only provides layout parameters.
    return ViewDataBinding.<LayoutSeatedSearchViewBinding>inflateInternal(inflater, R.layout.layout_seated_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSeatedSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSeatedSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree. The caller must add it to a
    // parent.
    return ViewDataBinding.<LayoutSeatedSearchViewBinding>inflateInternal(inflater, R.layout.layout_seated_search_view, null, false, component);
  }

  public static LayoutSeatedSearchViewBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSeatedSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library returns for this layout id to this type.
    return (LayoutSeatedSearchViewBinding)bind(component, view, R.layout.layout_seated_search_view);
  }
}
