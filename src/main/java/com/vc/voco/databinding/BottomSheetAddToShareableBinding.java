/*
 * Exposes the four views with ids in the bottom_sheet_add_to_shareable layout as final fields, and
 * provides static inflate and bind entry points for that layout. The overloads without a component
 * pass DataBindingUtil's default component on to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the data binding library
 * returns a concrete subclass instance, so callers only ever handle this abstract type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetAddToShareableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView createListRecycler;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already located and cast by the subclass. _localFieldCount is the number of
   * observable fields the binding tracks; the subclass passes 0.
   */
  protected BottomSheetAddToShareableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, RecyclerView createListRecycler,
      ImageView progressBar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.createListRecycler = createListRecycler;
    this.progressBar = progressBar;
    this.title = title;
  }

  @NonNull
  public static BottomSheetAddToShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddToShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddToShareableBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_to_shareable, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddToShareableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAddToShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, no container's layout params are applied and nothing
    // is attached, so the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<BottomSheetAddToShareableBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_to_shareable, null, false, component);
  }

  public static BottomSheetAddToShareableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddToShareableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one, and
    // casts the result to this type.
    return (BottomSheetAddToShareableBinding)bind(component, view, R.layout.bottom_sheet_add_to_shareable);
  }
}
