/*
 * Binds the fragment_select_city layout, exposing its RecyclerView and continue Button as final
 * fields. Inflate and bind overloads that omit a component forward
 * DataBindingUtil.getDefaultComponent() to deprecated counterparts. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_select_city and
 * return a concrete subclass of this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class FragmentSelectCityBinding extends ViewDataBinding {
  /**
   * The binding attaches no adapter, so the list stays empty until the caller sets one.
   */
  @NonNull
  public final RecyclerView fragmentCityRecyclerView;

  @NonNull
  public final Button fragmentContinueButton;

  /**
   * Only two views are taken, recycler view then button, and each is stored once.
   */
  protected FragmentSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentCityRecyclerView, Button fragmentContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentCityRecyclerView = fragmentCityRecyclerView;
    this.fragmentContinueButton = fragmentContinueButton;
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCityBinding>inflateInternal(inflater, R.layout.fragment_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: nothing is attached, and the root gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentSelectCityBinding>inflateInternal(inflater, R.layout.fragment_select_city, null, false, component);
  }

  public static FragmentSelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view tree already inflated from fragment_select_city.
    return (FragmentSelectCityBinding)bind(component, view, R.layout.fragment_select_city);
  }
}
