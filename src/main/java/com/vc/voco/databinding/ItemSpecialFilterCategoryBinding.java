/*
 * Exposes the two views of the item_special_filter_category layout as public final fields and
 * provides static entry points that inflate that layout or wrap a view already inflated from it.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal with the same layout id. The
 * bind overloads pass that id to ViewDataBinding.bind, so the library's mapper chooses the
 * concrete object returned, which is then cast to this type. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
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

import com.vc.voco.R;

public abstract class ItemSpecialFilterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View filterAppliedCheck;

  @NonNull
  public final TextView filterCategory;

  protected ItemSpecialFilterCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View filterAppliedCheck, TextView filterCategory) {
    // Only stores the views handed in by a subclass; the local field count goes straight to the
    // superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAppliedCheck = filterAppliedCheck;
    this.filterCategory = filterCategory;
  }

  @NonNull
  public static ItemSpecialFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view, as
    // LayoutInflater does; with it true, the inflated view is also added to root.
    return ViewDataBinding.<ItemSpecialFilterCategoryBinding>inflateInternal(inflater, R.layout.item_special_filter_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialFilterCategoryBinding>inflateInternal(inflater, R.layout.item_special_filter_category, null, false, component);
  }

  public static ItemSpecialFilterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialFilterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpecialFilterCategoryBinding)bind(component, view, R.layout.item_special_filter_category);
  }
}
