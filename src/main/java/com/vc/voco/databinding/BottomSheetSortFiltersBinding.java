/*
 * Wraps the sort-filters bottom sheet, whose single exposed view is a SortFiltersView held in a
 * final field set through the protected constructor. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.bottom_sheet_sort_filters, and both bind overloads
 * reach ViewDataBinding.bind with that id. The short forms supply
 * DataBindingUtil.getDefaultComponent().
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
import com.vc.voco.features.search.views.SortFiltersView;

public abstract class BottomSheetSortFiltersBinding extends ViewDataBinding {
  @NonNull
  public final SortFiltersView sortFiltersView;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and sortFiltersView is stored
   * unchanged.
   */
  protected BottomSheetSortFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SortFiltersView sortFiltersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortFiltersView = sortFiltersView;
  }

  /**
   * root may be null; attachToRoot decides whether the inflated sheet is added to root.
   */
  @NonNull
  public static BottomSheetSortFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSortFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSortFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort_filters, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSortFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates unattached, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static BottomSheetSortFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSortFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort_filters, null, false, component);
  }

  public static BottomSheetSortFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for a view of this layout to this type.
   */
  @Deprecated
  public static BottomSheetSortFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSortFiltersBinding)bind(component, view, R.layout.bottom_sheet_sort_filters);
  }
}
