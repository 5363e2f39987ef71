/*
 * Declares the cuisine filters bottom sheet binding, which exposes one CuisineFiltersView and is
 * created by inflating or binding the bottom_sheet_cuisine_filters layout. It declares no
 * variables, so callers only use the view field after creation.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.CuisineFiltersView;

public abstract class BottomSheetCuisineFiltersBinding extends ViewDataBinding {
  @NonNull
  public final CuisineFiltersView cuisineFiltersView;

  /**
   * _localFieldCount is passed straight to the parent, and the view argument comes from the
   * subclass's slot array.
   */
  protected BottomSheetCuisineFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CuisineFiltersView cuisineFiltersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cuisineFiltersView = cuisineFiltersView;
  }

  @NonNull
  public static BottomSheetCuisineFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCuisineFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetCuisineFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_cuisine_filters, null, false, bindingComponent);
  }

  @NonNull
  public static BottomSheetCuisineFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCuisineFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetCuisineFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_cuisine_filters, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomSheetCuisineFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCuisineFiltersBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomSheetCuisineFiltersBinding)bind(bindingComponent, view, R.layout.bottom_sheet_cuisine_filters);
  }
}
