/*
 * Declares the binding for the referral-partner view. It holds two included child bindings,
 * partnerReward and partnerStatus, and seven @Bindable layout variables: two ints, a title,
 * callbacks, an adapter and two Boolean flags. Each variable has a concrete getter that returns
 * its protected field and an abstract setter, so a subclass decides how a new value is stored and
 * whether the layout refreshes. Until a setter runs, the int fields read 0 and the object fields
 * read null. The static inflate and bind overloads work on layout referral_partner_view, and the
 * short forms add DataBindingUtil's default component.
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
import com.vc.voco.features.myaccount.views.ReferralCallbacks;
import com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter;

public abstract class ReferralPartnerViewBinding extends ViewDataBinding {
  /**
   * A child binding, not a view; the bottom sheet's widgets are reached through it.
   */
  @NonNull
  public final BottomSheetReferralPartnerRewardsBinding partnerReward;

  /**
   * Child binding of type PartnerStatusViewBinding; its widgets are reached through it, as with
   * partnerReward.
   */
  @NonNull
  public final PartnerStatusViewBinding partnerStatus;

  @Bindable
  protected int mChairCount;

  @Bindable
  protected CharSequence mPartnerStatusTitle1;

  @Bindable
  protected ReferralCallbacks mReferralCallbacks;

  @Bindable
  protected ReferralPartnerRewardRecyclerViewAdapter mReferralPartnerRewardAdapter;

  @Bindable
  protected int mRewardAmount;

  /**
   * A boxed Boolean, so null (the value before any setter call) is a third state distinct from
   * false, and callers unboxing the getter's result must allow for it.
   */
  @Bindable
  protected Boolean mShowPartnerReward;

  @Bindable
  protected Boolean mShowSeeAll;

  protected ReferralPartnerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetReferralPartnerRewardsBinding partnerReward,
      PartnerStatusViewBinding partnerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerReward = partnerReward;
    this.partnerStatus = partnerStatus;
  }

  /**
   * Abstract: the subclass stores the adapter; getReferralPartnerRewardAdapter returns whatever it
   * last stored, or null.
   */
  public abstract void setReferralPartnerRewardAdapter(
      @Nullable ReferralPartnerRewardRecyclerViewAdapter referralPartnerRewardAdapter);

  @Nullable
  public ReferralPartnerRewardRecyclerViewAdapter getReferralPartnerRewardAdapter() {
    return mReferralPartnerRewardAdapter;
  }

  /**
   * The subclass keeps the callbacks; getReferralCallbacks returns null until this is called.
   */
  public abstract void setReferralCallbacks(@Nullable ReferralCallbacks referralCallbacks);

  @Nullable
  public ReferralCallbacks getReferralCallbacks() {
    return mReferralCallbacks;
  }

  public abstract void setRewardAmount(int rewardAmount);

  /**
   * Reads 0 until setRewardAmount has stored a value.
   */
  public int getRewardAmount() {
    return mRewardAmount;
  }

  public abstract void setShowPartnerReward(@Nullable Boolean showPartnerReward);

  @Nullable
  public Boolean getShowPartnerReward() {
    return mShowPartnerReward;
  }

  public abstract void setChairCount(int chairCount);

  /**
   * Reads 0 until setChairCount has stored a value.
   */
  public int getChairCount() {
    return mChairCount;
  }

  public abstract void setShowSeeAll(@Nullable Boolean showSeeAll);

  /**
   * May return null as well as true or false, the same as getShowPartnerReward.
   */
  @Nullable
  public Boolean getShowSeeAll() {
    return mShowSeeAll;
  }

  /**
   * Takes a CharSequence, so styled text can be passed as well as a String; null is allowed.
   */
  public abstract void setPartnerStatusTitle1(@Nullable CharSequence partnerStatusTitle1);

  @Nullable
  public CharSequence getPartnerStatusTitle1() {
    return mPartnerStatusTitle1;
  }

  @NonNull
  public static ReferralPartnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralPartnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates referral_partner_view and its included child layouts, and binds
    // them in one step.
    return ViewDataBinding.<ReferralPartnerViewBinding>inflateInternal(inflater, R.layout.referral_partner_view, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralPartnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralPartnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ReferralPartnerViewBinding>inflateInternal(inflater, R.layout.referral_partner_view, null, false, component);
  }

  public static ReferralPartnerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferralPartnerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated referral_partner_view layout.
    return (ReferralPartnerViewBinding)bind(component, view, R.layout.referral_partner_view);
  }
}
