/*
 * Holds the two TextViews and the ImageView of the fragment_offer_onhouse layout as final typed
 * fields and provides the static entry points that produce a binding for that layout. Calls
 * without a component fall through to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(). Those overloads delegate to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_offer_onhouse and
 * return a concrete subclass.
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

import com.vc.voco.R;

public abstract class FragmentOfferOnhouseBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentOfferAmount;

  @NonNull
  public final TextView fragmentOnHouseInstruction;

  @NonNull
  public final ImageView fragmentOnHouseOffer;

  /**
   * The two TextView parameters share a type, so passing the amount and the instruction in swapped
   * order still compiles yet binds each field to the other view.
   */
  protected FragmentOfferOnhouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentOfferAmount, TextView fragmentOnHouseInstruction,
      ImageView fragmentOnHouseOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentOfferAmount = fragmentOfferAmount;
    this.fragmentOnHouseInstruction = fragmentOnHouseInstruction;
    this.fragmentOnHouseOffer = fragmentOnHouseOffer;
  }

  @NonNull
  public static FragmentOfferOnhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferOnhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // layout params.
    return ViewDataBinding.<FragmentOfferOnhouseBinding>inflateInternal(inflater, R.layout.fragment_offer_onhouse, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfferOnhouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfferOnhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfferOnhouseBinding>inflateInternal(inflater, R.layout.fragment_offer_onhouse, null, false, component);
  }

  /**
   * Wraps a view tree that has already been inflated from this layout instead of inflating a new
   * one.
   */
  public static FragmentOfferOnhouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfferOnhouseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOfferOnhouseBinding)bind(component, view, R.layout.fragment_offer_onhouse);
  }
}
