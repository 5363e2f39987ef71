/*
 * Holds typed references to three views of the item_filter_category layout: one check image, one
 * category text and one leading image. Static factories produce an instance either from a layout
 * inflater or from a view that was already inflated. The three-argument and one-argument overloads
 * fill in the default binding component and pass it to their deprecated counterparts, which accept
 * an explicit one. Those counterparts hand the layout id to the data binding base class, which
 * builds the concrete subclass.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemFilterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView filterAppliedCheck;

  @NonNull
  public final TextView filterCategory;

  @NonNull
  public final ImageView imageViewStart;

  /**
   * Stores the views exactly as passed, so a subclass must hand them over in this parameter order
   * rather than in the order of its lookup indices.
   */
  protected ItemFilterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterAppliedCheck, TextView filterCategory, ImageView imageViewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterAppliedCheck = filterAppliedCheck;
    this.filterCategory = filterCategory;
    this.imageViewStart = imageViewStart;
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater: with attachToRoot false, the root only supplies
    // layout parameters and the views are not added to it.
    return ViewDataBinding.<ItemFilterCategoryBinding>inflateInternal(inflater, R.layout.item_filter_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root carries no parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ItemFilterCategoryBinding>inflateInternal(inflater, R.layout.item_filter_category, null, false, component);
  }

  public static ItemFilterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call looks the binding up by the item_filter_category layout id, so the view
    // is expected to be the root of that layout.
    return (ItemFilterCategoryBinding)bind(component, view, R.layout.item_filter_category);
  }
}
