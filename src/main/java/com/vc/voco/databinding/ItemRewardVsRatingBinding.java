/*
 * Binding for the item_reward_vs_rating layout. It exposes that layout's single SwitchMaterial and
 * declares no bindable values, so it has no setters and tracks no dirty state. The switch's state
 * has to be read or set directly through switchRewardVsRating. The static inflate and bind methods
 * create or attach an instance through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.vc.voco.R;

public abstract class ItemRewardVsRatingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchMaterial switchRewardVsRating;

  /**
   * The subclass supplies the switch from its mapped views; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemRewardVsRatingBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull SwitchMaterial switchRewardVsRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchRewardVsRating = switchRewardVsRating;
  }

  /**
   * Inflates a new item_reward_vs_rating hierarchy; with attachToRoot true the views are added to
   * root.
   */
  @NonNull
  public static ItemRewardVsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardVsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardVsRatingBinding>inflateInternal(inflater, R.layout.item_reward_vs_rating, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardVsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardVsRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRewardVsRatingBinding>inflateInternal(inflater, R.layout.item_reward_vs_rating, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_reward_vs_rating instead of inflating a new one,
   * then casts the result to this type.
   */
  @NonNull
  public static ItemRewardVsRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardVsRatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRewardVsRatingBinding)bind(component, view, R.layout.item_reward_vs_rating);
  }
}
