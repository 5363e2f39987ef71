/*
 * Binding for item_filter_category_space, a layout whose views expose no named references, so the
 * class carries only the static factories. These either inflate the layout or attach to an
 * existing view. The short inflate and bind overloads pass the default binding component to the
 * deprecated overloads, which take it explicitly. All of them resolve the concrete subclass
 * through the data binding base class using the layout id.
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

public abstract class ItemFilterCategorySpaceBinding extends ViewDataBinding {
  /**
   * Adds no state of its own; the subclass chooses the observed-field count it passes through.
   */
  protected ItemFilterCategorySpaceBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFilterCategorySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterCategorySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added under root; in either case root, when present,
    // provides layout parameters.
    return ViewDataBinding.<ItemFilterCategorySpaceBinding>inflateInternal(inflater, R.layout.item_filter_category_space, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterCategorySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterCategorySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view in a hierarchy
    // itself.
    return ViewDataBinding.<ItemFilterCategorySpaceBinding>inflateInternal(inflater, R.layout.item_filter_category_space, null, false, component);
  }

  public static ItemFilterCategorySpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterCategorySpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the item_filter_category_space layout id, so the view is expected to
    // be that layout's root.
    return (ItemFilterCategorySpaceBinding)bind(component, view, R.layout.item_filter_category_space);
  }
}
