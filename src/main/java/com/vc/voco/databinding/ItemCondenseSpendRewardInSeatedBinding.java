/*
 * Typed binding for the item_condense_spend_reward_in_seated layout, which exposes no child views
 * and holds no variables. Apart from the constructor, its members are static factories. The
 * inflate overloads create the view tree, bind wraps an existing one, and those without a
 * component pass on DataBindingUtil's default component. All of them reach ViewDataBinding with
 * this layout id, which decides the concrete binding that comes back.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemCondenseSpendRewardInSeatedBinding extends ViewDataBinding {
  /**
   * Takes only the component, root and field count, since no view in this layout is exposed as a
   * field.
   */
  protected ItemCondenseSpendRewardInSeatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root may be null. The view is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static ItemCondenseSpendRewardInSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCondenseSpendRewardInSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines which binding inflateInternal builds, and the result is cast to
    // this type.
    return ViewDataBinding.<ItemCondenseSpendRewardInSeatedBinding>inflateInternal(inflater, R.layout.item_condense_spend_reward_in_seated, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCondenseSpendRewardInSeatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCondenseSpendRewardInSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ItemCondenseSpendRewardInSeatedBinding>inflateInternal(inflater, R.layout.item_condense_spend_reward_in_seated, null, false, component);
  }

  public static ItemCondenseSpendRewardInSeatedBinding bind(@NonNull View view) {
    // Turns an already inflated view into this binding with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCondenseSpendRewardInSeatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Keyed by the layout id, the same as the inflate paths.
    return (ItemCondenseSpendRewardInSeatedBinding)bind(component, view, R.layout.item_condense_spend_reward_in_seated);
  }
}
