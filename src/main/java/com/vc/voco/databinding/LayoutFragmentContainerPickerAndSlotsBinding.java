/*
 * Declares the binding type for a layout whose only referenced view is a FragmentContainerView,
 * and offers the static factories that create it. Each overload without a component falls back to
 * DataBindingUtil's default component. The one- and two-argument inflate forms pass no parent and
 * attachToRoot false, so the caller must add the returned root view itself.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.vc.voco.R;

public abstract class LayoutFragmentContainerPickerAndSlotsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * The subclass supplies the container view already found in the inflated hierarchy. The local
   * field count is passed straight to ViewDataBinding.
   */
  protected LayoutFragmentContainerPickerAndSlotsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public static LayoutFragmentContainerPickerAndSlotsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentContainerPickerAndSlotsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentContainerPickerAndSlotsBinding>inflateInternal(inflater, R.layout.layout_fragment_container_picker_and_slots, null, false, component);
  }

  @NonNull
  public static LayoutFragmentContainerPickerAndSlotsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentContainerPickerAndSlotsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutFragmentContainerPickerAndSlotsBinding>inflateInternal(inflater, R.layout.layout_fragment_container_picker_and_slots, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentContainerPickerAndSlotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentContainerPickerAndSlotsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view and casts the result, so the view must have been inflated from
    // layout_fragment_container_picker_and_slots.
    return (LayoutFragmentContainerPickerAndSlotsBinding)bind(component, view, R.layout.layout_fragment_container_picker_and_slots);
  }
}
