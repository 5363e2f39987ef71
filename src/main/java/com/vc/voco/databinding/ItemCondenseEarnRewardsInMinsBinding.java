/*
 * Declares the typed binding for item_condense_earn_rewards_in_mins. It exposes two TextViews and
 * declares no bindable variables. Every inflate and bind helper resolves to that layout. The
 * overloads without a component argument delegate to the deprecated ones using
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCondenseEarnRewardsInMinsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewLinkCardDescription;

  @NonNull
  public final TextView textViewPayWithCard;

  /**
   * The two views arrive from the subclass, which reads them from its bindings array;
   * _localFieldCount is the number of observable fields.
   */
  protected ItemCondenseEarnRewardsInMinsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewLinkCardDescription, TextView textViewPayWithCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLinkCardDescription = textViewLinkCardDescription;
    this.textViewPayWithCard = textViewPayWithCard;
  }

  @NonNull
  public static ItemCondenseEarnRewardsInMinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated under root, and attachToRoot decides whether the new view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCondenseEarnRewardsInMinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal builds this layout's binding; component may be null.
    return ViewDataBinding.<ItemCondenseEarnRewardsInMinsBinding>inflateInternal(inflater, R.layout.item_condense_earn_rewards_in_mins, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCondenseEarnRewardsInMinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCondenseEarnRewardsInMinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemCondenseEarnRewardsInMinsBinding>inflateInternal(inflater, R.layout.item_condense_earn_rewards_in_mins, null, false, component);
  }

  @NonNull
  public static ItemCondenseEarnRewardsInMinsBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCondenseEarnRewardsInMinsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the view as the root of this layout, then narrows the result to this type.
    return (ItemCondenseEarnRewardsInMinsBinding)bind(component, view, R.layout.item_condense_earn_rewards_in_mins);
  }
}
