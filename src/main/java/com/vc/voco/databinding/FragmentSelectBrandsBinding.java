/*
 * Offers a back-arrow ImageView, a RecyclerView and a continue Button from the
 * fragment_select_brands layout as final fields, together with the static factories that create or
 * attach a binding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() through to deprecated versions. Those versions call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.fragment_select_brands.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class FragmentSelectBrandsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentBackArrow;

  /**
   * The binding attaches no adapter, so the list shows no items until the caller sets one.
   */
  @NonNull
  public final RecyclerView fragmentBrandRecyclerView;

  @NonNull
  public final Button fragmentContinueButton;

  /**
   * Arguments are positional (back arrow, recycler view, continue button), and the subclass
   * reorders its array slots to fit this order.
   */
  protected FragmentSelectBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentBackArrow, RecyclerView fragmentBrandRecyclerView,
      Button fragmentContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBackArrow = fragmentBackArrow;
    this.fragmentBrandRecyclerView = fragmentBrandRecyclerView;
    this.fragmentContinueButton = fragmentContinueButton;
  }

  @NonNull
  public static FragmentSelectBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Either way the caller receives the binding, and getRoot() gives the layout's own root view
    // rather than root.
    return ViewDataBinding.<FragmentSelectBrandsBinding>inflateInternal(inflater, R.layout.fragment_select_brands, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectBrandsBinding>inflateInternal(inflater, R.layout.fragment_select_brands, null, false, component);
  }

  public static FragmentSelectBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectBrandsBinding)bind(component, view, R.layout.fragment_select_brands);
  }
}
