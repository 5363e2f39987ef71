/*
 * Abstract view holder for the view_walk_in_range layout, whose single exposed view is a text
 * view. Static factories inflate the layout or bind an existing root, and all of them end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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

public abstract class ViewWalkInRangeBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewWalkInRange;

  /**
   * Stores the one text view a subclass found and passes the local field count to ViewDataBinding.
   */
  protected ViewWalkInRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewWalkInRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewWalkInRange = textViewWalkInRange;
  }

  @NonNull
  public static ViewWalkInRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component and forwards it to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWalkInRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root, if given, supplies layout params and becomes the parent only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewWalkInRangeBinding>inflateInternal(inflater, R.layout.view_walk_in_range, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWalkInRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWalkInRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree: no parent and no attach, so the caller adds it to a container.
    return ViewDataBinding.<ViewWalkInRangeBinding>inflateInternal(inflater, R.layout.view_walk_in_range, null, false, component);
  }

  /**
   * The view has to be the root of a view_walk_in_range layout for textViewWalkInRange to be
   * found.
   */
  public static ViewWalkInRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWalkInRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this layout's binding type.
    return (ViewWalkInRangeBinding)bind(component, view, R.layout.view_walk_in_range);
  }
}
