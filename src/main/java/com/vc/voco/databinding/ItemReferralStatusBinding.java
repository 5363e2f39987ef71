/*
 * Abstract binding for the item_referral_status layout. It keeps final references to seven views
 * of that layout and four bindable values: a ReferralStatusViewHolder, a name, an amount and a
 * rewarded flag. The setters are left to a subclass, which pushes the values into the views. The
 * static inflate and bind methods build or attach an instance through ViewDataBinding, and the
 * overloads without a component pass DataBindingUtil's default one. The getters return only the
 * stored fields, so they reflect the last setter call even before any rebind has run.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.myaccount.views.adapters.viewholders.ReferralStatusViewHolder;

public abstract class ItemReferralStatusBinding extends ViewDataBinding {
  @NonNull
  public final View circle;

  @NonNull
  public final TextView dinedText;

  @NonNull
  public final ConstraintLayout referralDined;

  @NonNull
  public final TextView referralName;

  @NonNull
  public final TextView referralRemind;

  @NonNull
  public final TextView referralReward;

  @NonNull
  public final View referralSeparator;

  /**
   * Protected so the subclass setters can write these values directly; the getters below read the
   * same fields.
   */
  @Bindable
  protected ReferralStatusViewHolder mReferralStatusViewHolder;

  @Bindable
  protected String mName;

  /**
   * A primitive, so getAmount returns 0 until setAmount is first called, while the other bindable
   * values start as null.
   */
  @Bindable
  protected int mAmount;

  @Bindable
  protected Boolean mRewarded;

  /**
   * The subclass supplies each view argument from its mapped view array, and _localFieldCount is
   * handed straight to ViewDataBinding.
   */
  protected ItemReferralStatusBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull View circle, @NonNull TextView dinedText,
      @NonNull ConstraintLayout referralDined, @NonNull TextView referralName,
      @NonNull TextView referralRemind, @NonNull TextView referralReward,
      @NonNull View referralSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.dinedText = dinedText;
    this.referralDined = referralDined;
    this.referralName = referralName;
    this.referralRemind = referralRemind;
    this.referralReward = referralReward;
    this.referralSeparator = referralSeparator;
  }

  /**
   * Each implementation must store its value, mark it dirty and request a rebind, so that the
   * views catch up on the next binding pass.
   */
  public abstract void setReferralStatusViewHolder(
      @Nullable ReferralStatusViewHolder referralStatusViewHolder);

  public abstract void setName(@Nullable String name);

  public abstract void setAmount(int amount);

  public abstract void setRewarded(@Nullable Boolean rewarded);

  @Nullable
  public String getName() {
    return mName;
  }

  @Nullable
  public Boolean getRewarded() {
    return mRewarded;
  }

  public int getAmount() {
    return mAmount;
  }

  @Nullable
  public ReferralStatusViewHolder getReferralStatusViewHolder() {
    return mReferralStatusViewHolder;
  }

  /**
   * Inflates a new item_referral_status hierarchy; with attachToRoot true the views are added to
   * root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemReferralStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferralStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReferralStatusBinding>inflateInternal(inflater, R.layout.item_referral_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReferralStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferralStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReferralStatusBinding>inflateInternal(inflater, R.layout.item_referral_status, null, false, component);
  }

  /**
   * Attaches to a view that is already inflated from item_referral_status instead of inflating a
   * new one; the result is cast to this type.
   */
  @NonNull
  public static ItemReferralStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReferralStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemReferralStatusBinding)bind(component, view, R.layout.item_referral_status);
  }
}
