/*
 * Exposes the store screen's TabLayout, balance TextView and ViewPager from fragment_store as
 * non-null final fields, set once through the protected constructor. Each static inflate overload
 * ends in ViewDataBinding.inflateInternal with the fragment_store id, and each bind overload ends
 * in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vc.voco.R;

public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayoutStore;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final ViewPager viewPagerStore;

  /**
   * Arguments go tab layout, balance text, view pager; a subclass must follow this order, whatever
   * order the layout's slots use.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayoutStore, TextView textViewBalance, ViewPager viewPagerStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutStore = tabLayoutStore;
    this.textViewBalance = textViewBalance;
    this.viewPagerStore = viewPagerStore;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload so all inflate paths share one call into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters for the
    // inflated tree.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view tree inflated from fragment_store.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
