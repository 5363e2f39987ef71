/*
 * Gives typed access to the two text views of the item_spend_rewards_in_seated layout and offers
 * static factories to inflate that layout or bind to an existing view made from it. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with R.layout.item_spend_rewards_in_seated.
 * The bind overloads hand that layout id to ViewDataBinding.bind and cast the result to this
 * class. Whenever a caller omits the component, DataBindingUtil.getDefaultComponent() is passed in
 * its place.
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

public abstract class ItemSpendRewardsInSeatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewLinkSpendRewardsDescription;

  @NonNull
  public final TextView textViewSpendRewards;

  protected ItemSpendRewardsInSeatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewLinkSpendRewardsDescription,
      TextView textViewSpendRewards) {
    // Subclasses supply text views they have already located; nothing here looks views up.
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLinkSpendRewardsDescription = textViewLinkSpendRewardsDescription;
    this.textViewSpendRewards = textViewSpendRewards;
  }

  @NonNull
  public static ItemSpendRewardsInSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpendRewardsInSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpendRewardsInSeatedBinding>inflateInternal(inflater, R.layout.item_spend_rewards_in_seated, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpendRewardsInSeatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpendRewardsInSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemSpendRewardsInSeatedBinding>inflateInternal(inflater, R.layout.item_spend_rewards_in_seated, null, false, component);
  }

  public static ItemSpendRewardsInSeatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpendRewardsInSeatedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpendRewardsInSeatedBinding)bind(component, view, R.layout.item_spend_rewards_in_seated);
  }
}
