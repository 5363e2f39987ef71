/*
 * Exposes the TabLayout, ViewPager and Button of the fragment_my_account layout as typed fields
 * and offers static ways to get a binding for that layout. Each public inflate or bind overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to its deprecated
 * twin. That twin does the work through ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_my_account. The object returned is a concrete subclass that fills the
 * final view fields once, through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.vc.voco.R;

public abstract class FragmentMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout fragmentAccountTabLayout;

  @NonNull
  public final ViewPager fragmentAccountViewPager;

  @NonNull
  public final Button secondaryNavButton;

  /**
   * Only subclasses call this, and each field is assigned here once and never changes afterwards.
   */
  protected FragmentMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout fragmentAccountTabLayout, ViewPager fragmentAccountViewPager,
      Button secondaryNavButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentAccountTabLayout = fragmentAccountTabLayout;
    this.fragmentAccountViewPager = fragmentAccountViewPager;
    this.secondaryNavButton = secondaryNavButton;
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params to the inflated view; with attachToRoot false the caller must
    // add the returned root view to a parent itself.
    return ViewDataBinding.<FragmentMyAccountBinding>inflateInternal(inflater, R.layout.fragment_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container until it is added to one.
    return ViewDataBinding.<FragmentMyAccountBinding>inflateInternal(inflater, R.layout.fragment_my_account, null, false, component);
  }

  public static FragmentMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAccountBinding)bind(component, view, R.layout.fragment_my_account);
  }
}
