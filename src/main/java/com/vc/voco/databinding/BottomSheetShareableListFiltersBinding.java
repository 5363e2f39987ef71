/*
 * Holds the views of the bottom_sheet_shareable_list_filters layout: an apply button, the main
 * scroll container and a ShareableListsFiltersView. It declares no binding variables, so its only
 * role is typed access to these views. The inflate and bind overloads that take no component pass
 * the default DataBindingComponent to deprecated overloads, which call ViewDataBinding with this
 * layout's id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.ShareableListsFiltersView;

public abstract class BottomSheetShareableListFiltersBinding extends ViewDataBinding {
  /**
   * The three view fields are non-null and are set once in the constructor.
   */
  @NonNull
  public final Button applyButton;

  @NonNull
  public final NestedScrollView layoutMain;

  @NonNull
  public final ShareableListsFiltersView shareableListsFiltersView;

  /**
   * A subclass must pass the views in this parameter order; _localFieldCount is the number of
   * observed fields it tracks.
   */
  protected BottomSheetShareableListFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, NestedScrollView layoutMain,
      ShareableListsFiltersView shareableListsFiltersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.layoutMain = layoutMain;
    this.shareableListsFiltersView = shareableListsFiltersView;
  }

  @NonNull
  public static BottomSheetShareableListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object; otherwise it inflates
   * the same layout as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetShareableListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShareableListFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_shareable_list_filters, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShareableListFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object; otherwise it inflates
   * the same layout as {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetShareableListFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShareableListFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_shareable_list_filters, null, false, component);
  }

  @NonNull
  public static BottomSheetShareableListFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object; otherwise it binds
   * the same way as {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetShareableListFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to this binding type.
    return (BottomSheetShareableListFiltersBinding)bind(component, view, R.layout.bottom_sheet_shareable_list_filters);
  }
}
