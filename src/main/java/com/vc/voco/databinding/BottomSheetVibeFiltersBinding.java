/*
 * Exposes the two views of the vibe-filters bottom sheet layout: an apply button and a
 * VibeFiltersView. The constructor stores both as public final fields, so a caller can reach them
 * without lookups. The static inflate and bind overloads all end in the parent class's
 * inflateInternal or bind calls for this one layout id. The overloads that take no component pass
 * DataBindingUtil's default component instead. The layout declares no bindable variables, so the
 * views are the only state.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.VibeFiltersView;

public abstract class BottomSheetVibeFiltersBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final VibeFiltersView vibeFiltersView;

  /**
   * Both views arrive already resolved and are kept for the life of the binding.
   */
  protected BottomSheetVibeFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, VibeFiltersView vibeFiltersView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.vibeFiltersView = vibeFiltersView;
  }

  @NonNull
  public static BottomSheetVibeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload substitutes the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVibeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the new tree is added to root or only sized by it.
    return ViewDataBinding.<BottomSheetVibeFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_vibe_filters, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetVibeFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers with the default component, which leads to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetVibeFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<BottomSheetVibeFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_vibe_filters, null, false, component);
  }

  public static BottomSheetVibeFiltersBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetVibeFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view and layout id is cast to this type.
    return (BottomSheetVibeFiltersBinding)bind(component, view, R.layout.bottom_sheet_vibe_filters);
  }
}
