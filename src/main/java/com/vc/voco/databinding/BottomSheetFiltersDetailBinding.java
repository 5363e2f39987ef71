/*
 * Gives typed access to the eighteen views of the bottom_sheet_filters_detail layout. These are
 * the filter widgets, the dividers between them, the scroll container, the cancel and reset texts,
 * the bottom button and a loader icon. Callers get an instance through the inflate overloads,
 * which build the tree from R.layout.bottom_sheet_filters_detail, or through the bind overloads,
 * which wrap an existing tree. Every overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. The filter widgets
 * are typed as the app's own view classes, so callers reach their methods without casting.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.CuisineFiltersView;
import com.vc.voco.features.search.views.PriceFiltersView;
import com.vc.voco.features.search.views.ShareableListsFiltersView;
import com.vc.voco.features.search.views.SortFiltersView;
import com.vc.voco.features.search.views.SpecialFiltersView;
import com.vc.voco.features.search.views.VibeFiltersView;
import com.vc.voco.features.search.views.rewardRange.RewardRangeWidget;

public abstract class BottomSheetFiltersDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button buttonSeeRestaurants;

  @NonNull
  public final TextView cancel;

  /**
   * Typed as CuisineFiltersView rather than View. The subclass casts the looked-up view to this
   * class at construction, so a layout that declares another class for this id fails with a
   * ClassCastException when the binding is built. The same holds for the other filter widget
   * fields.
   */
  @NonNull
  public final CuisineFiltersView cuisineFiltersView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView loaderIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final PriceFiltersView priceFiltersView;

  @NonNull
  public final TextView reset;

  /**
   * Lives in a separate package from the other filter widgets, but is bound the same way.
   */
  @NonNull
  public final RewardRangeWidget rewardRangeWidget;

  @NonNull
  public final ShareableListsFiltersView shareableListsFiltersView;

  @NonNull
  public final SortFiltersView sortFiltersView;

  @NonNull
  public final SpecialFiltersView specialFiltersView;

  @NonNull
  public final VibeFiltersView vibeFiltersView;

  /**
   * Parameters follow the alphabetical order of the field names, for example bottomDivider,
   * buttonSeeRestaurants, cancel. A subclass must pass its views in this order, because the
   * assignments below match them by position.
   */
  protected BottomSheetFiltersDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, Button buttonSeeRestaurants, TextView cancel,
      CuisineFiltersView cuisineFiltersView, View divider1, View divider2, View divider3,
      View divider4, View divider5, ImageView loaderIcon, NestedScrollView nestedScrollView,
      PriceFiltersView priceFiltersView, TextView reset, RewardRangeWidget rewardRangeWidget,
      ShareableListsFiltersView shareableListsFiltersView, SortFiltersView sortFiltersView,
      SpecialFiltersView specialFiltersView, VibeFiltersView vibeFiltersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.buttonSeeRestaurants = buttonSeeRestaurants;
    this.cancel = cancel;
    this.cuisineFiltersView = cuisineFiltersView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.loaderIcon = loaderIcon;
    this.nestedScrollView = nestedScrollView;
    this.priceFiltersView = priceFiltersView;
    this.reset = reset;
    this.rewardRangeWidget = rewardRangeWidget;
    this.shareableListsFiltersView = shareableListsFiltersView;
    this.sortFiltersView = sortFiltersView;
    this.specialFiltersView = specialFiltersView;
    this.vibeFiltersView = vibeFiltersView;
  }

  @NonNull
  public static BottomSheetFiltersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. When it is false, root only
    // lends layout parameters to the top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiltersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here is what ties this binding class to bottom_sheet_filters_detail.
    return ViewDataBinding.<BottomSheetFiltersDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_filters_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFiltersDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent. The caller must add binding.getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFiltersDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false keeps the tree detached.
    return ViewDataBinding.<BottomSheetFiltersDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_filters_detail, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating a new one. The view should be the root of
   * bottom_sheet_filters_detail.
   */
  public static BottomSheetFiltersDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFiltersDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast turns the base class's ViewDataBinding result into this type.
    return (BottomSheetFiltersDetailBinding)bind(component, view, R.layout.bottom_sheet_filters_detail);
  }
}
