/*
 * Exposes the two text views of the layout_persist_promo layout and offers static factories to
 * inflate that layout or bind to an existing view inflated from it. The inflate overloads all call
 * ViewDataBinding.inflateInternal with R.layout.layout_persist_promo. The bind overloads pass that
 * id to ViewDataBinding.bind and cast the result to this class. When the component is omitted,
 * DataBindingUtil.getDefaultComponent() is used.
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

public abstract class LayoutPersistPromoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewPersistPromoText;

  @NonNull
  public final TextView textViewPromoValue;

  protected LayoutPersistPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewPersistPromoText, TextView textViewPromoValue) {
    // Keeps the two text views supplied by a subclass, in constructor order.
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewPersistPromoText = textViewPersistPromoText;
    this.textViewPromoValue = textViewPromoValue;
  }

  @NonNull
  public static LayoutPersistPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersistPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<LayoutPersistPromoBinding>inflateInternal(inflater, R.layout.layout_persist_promo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPersistPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersistPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPersistPromoBinding>inflateInternal(inflater, R.layout.layout_persist_promo, null, false, component);
  }

  public static LayoutPersistPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersistPromoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPersistPromoBinding)bind(component, view, R.layout.layout_persist_promo);
  }
}
