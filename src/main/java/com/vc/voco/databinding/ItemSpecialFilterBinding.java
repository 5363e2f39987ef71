/*
 * Declares the binding for the item_special_filter layout. It has two exposed views, a background
 * and a filter text, set by the subclass constructor, and no bindable variables. inflate builds
 * the tree from the layout and bind wraps an existing one, both via ViewDataBinding with this
 * layout id. Overloads without a component use DataBindingUtil's default.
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

public abstract class ItemSpecialFilterBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView filterText;

  /**
   * The views arrive already located: background first, then filterText.
   */
  protected ItemSpecialFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, TextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.filterText = filterText;
  }

  @NonNull
  public static ItemSpecialFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters to the new tree.
    return ViewDataBinding.<ItemSpecialFilterBinding>inflateInternal(inflater, R.layout.item_special_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree stays unattached and has no container layout parameters.
    return ViewDataBinding.<ItemSpecialFilterBinding>inflateInternal(inflater, R.layout.item_special_filter, null, false, component);
  }

  public static ItemSpecialFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_special_filter.
    return (ItemSpecialFilterBinding)bind(component, view, R.layout.item_special_filter);
  }
}
