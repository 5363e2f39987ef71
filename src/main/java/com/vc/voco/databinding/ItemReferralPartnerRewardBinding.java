/*
 * Declares the typed binding for the item_referral_partner_reward layout. It holds three bindable
 * values: a name, a date and an integer reward. Their setters are abstract, so a subclass decides
 * how each change reaches the views. Callers get an instance through inflate, which builds the
 * view tree from the layout, or through bind, which attaches to a view already inflated from it.
 * Both paths go into ViewDataBinding with this layout's resource id, and the overloads that take
 * no component pass DataBindingUtil's default component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemReferralPartnerRewardBinding extends ViewDataBinding {
  /**
   * Stays null until setDate is called, and getDate returns whatever is currently stored.
   */
  @Bindable
  protected String mDate;

  @Bindable
  protected String mName;

  /**
   * Primitive, so getReward returns 0 before setReward is first called.
   */
  @Bindable
  protected int mReward;

  protected ItemReferralPartnerRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setReward(int reward);

  public int getReward() {
    return mReward;
  }

  @NonNull
  public static ItemReferralPartnerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferralPartnerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; when it is false, a non-null
    // root still supplies layout parameters.
    return ViewDataBinding.<ItemReferralPartnerRewardBinding>inflateInternal(inflater, R.layout.item_referral_partner_reward, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReferralPartnerRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferralPartnerRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is left unattached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemReferralPartnerRewardBinding>inflateInternal(inflater, R.layout.item_referral_partner_reward, null, false, component);
  }

  public static ItemReferralPartnerRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReferralPartnerRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_referral_partner_reward for the cast to hold.
    return (ItemReferralPartnerRewardBinding)bind(component, view, R.layout.item_referral_partner_reward);
  }
}
