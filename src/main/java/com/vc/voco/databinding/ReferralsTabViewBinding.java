/*
 * Declares the referrals tab binding. It holds final references to the tab's views, two of which
 * are nested bindings: the copy-code row and the referrals section. It also holds thirteen
 * bindable fields with plain getters whose setters are abstract, so a concrete subclass does the
 * storing and rebinding. Static inflate and bind factories tie the binding to
 * R.layout.referrals_tab_view. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.myaccount.views.ReferralCallbacks;
import com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter;
import com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter;

public abstract class ReferralsTabViewBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  /**
   * This is a nested ReferralCodeBinding rather than a view, so the row's views and variables are
   * reached through it.
   */
  @NonNull
  public final ReferralCodeBinding buttonCopyCode;

  @NonNull
  public final View buttonReferFriendsViaText;

  @NonNull
  public final View buttonReferViaScan;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView progressBar;

  /**
   * The nested section binding of type ReferralsSectionViewBinding has its own variables, such as
   * rewardAmount and referralStatusAdapter, which are set on that binding rather than on this one.
   */
  @NonNull
  public final ReferralsSectionViewBinding referralSection;

  @NonNull
  public final TextView title;

  @Bindable
  protected ReferralStatusRecyclerViewAdapter mReferralStatusAdapter;

  @Bindable
  protected ReferralCallbacks mReferralCallbacks;

  /**
   * The Boolean flags are nullable and stay null until set. The int fields below default to 0.
   */
  @Bindable
  protected Boolean mShowReferralSeeAll;

  @Bindable
  protected Boolean mShowReferralSection;

  @Bindable
  protected int mRewardAmount;

  @Bindable
  protected int mChairCount;

  @Bindable
  protected String mCode;

  @Bindable
  protected CharSequence mDescriptionString;

  @Bindable
  protected CharSequence mPartnerStatusTitle1;

  @Bindable
  protected ReferralPartnerRewardRecyclerViewAdapter mReferralPartnerRewardAdapter;

  @Bindable
  protected Boolean mShowPartnerRewardSeeAll;

  @Bindable
  protected Boolean mShowPartnerReward;

  @Bindable
  protected int mPartnerRewardAmount;

  /**
   * _localFieldCount sizes the superclass's tracking of observable fields, and the views are
   * captured once here as final references.
   */
  protected ReferralsTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, ReferralCodeBinding buttonCopyCode, View buttonReferFriendsViaText,
      View buttonReferViaScan, NestedScrollView container, TextView description,
      ImageView progressBar, ReferralsSectionViewBinding referralSection, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.buttonCopyCode = buttonCopyCode;
    this.buttonReferFriendsViaText = buttonReferFriendsViaText;
    this.buttonReferViaScan = buttonReferViaScan;
    this.container = container;
    this.description = description;
    this.progressBar = progressBar;
    this.referralSection = referralSection;
    this.title = title;
  }

  /**
   * Each abstract setter pairs with a getter that returns the last stored field. Storing the value
   * and rebinding are left to the subclass.
   */
  public abstract void setReferralStatusAdapter(
      @Nullable ReferralStatusRecyclerViewAdapter referralStatusAdapter);

  @Nullable
  public ReferralStatusRecyclerViewAdapter getReferralStatusAdapter() {
    return mReferralStatusAdapter;
  }

  public abstract void setReferralCallbacks(@Nullable ReferralCallbacks referralCallbacks);

  @Nullable
  public ReferralCallbacks getReferralCallbacks() {
    return mReferralCallbacks;
  }

  public abstract void setShowReferralSeeAll(@Nullable Boolean showReferralSeeAll);

  @Nullable
  public Boolean getShowReferralSeeAll() {
    return mShowReferralSeeAll;
  }

  public abstract void setShowReferralSection(@Nullable Boolean showReferralSection);

  @Nullable
  public Boolean getShowReferralSection() {
    return mShowReferralSection;
  }

  public abstract void setRewardAmount(int rewardAmount);

  /**
   * Returns 0 until setRewardAmount has run, because the field is a primitive int.
   */
  public int getRewardAmount() {
    return mRewardAmount;
  }

  public abstract void setChairCount(int chairCount);

  public int getChairCount() {
    return mChairCount;
  }

  public abstract void setCode(@Nullable String code);

  @Nullable
  public String getCode() {
    return mCode;
  }

  public abstract void setDescriptionString(@Nullable CharSequence descriptionString);

  @Nullable
  public CharSequence getDescriptionString() {
    return mDescriptionString;
  }

  public abstract void setPartnerStatusTitle1(@Nullable CharSequence partnerStatusTitle1);

  @Nullable
  public CharSequence getPartnerStatusTitle1() {
    return mPartnerStatusTitle1;
  }

  public abstract void setReferralPartnerRewardAdapter(
      @Nullable ReferralPartnerRewardRecyclerViewAdapter referralPartnerRewardAdapter);

  @Nullable
  public ReferralPartnerRewardRecyclerViewAdapter getReferralPartnerRewardAdapter() {
    return mReferralPartnerRewardAdapter;
  }

  public abstract void setShowPartnerRewardSeeAll(@Nullable Boolean showPartnerRewardSeeAll);

  @Nullable
  public Boolean getShowPartnerRewardSeeAll() {
    return mShowPartnerRewardSeeAll;
  }

  public abstract void setShowPartnerReward(@Nullable Boolean showPartnerReward);

  @Nullable
  public Boolean getShowPartnerReward() {
    return mShowPartnerReward;
  }

  public abstract void setPartnerRewardAmount(int partnerRewardAmount);

  public int getPartnerRewardAmount() {
    return mPartnerRewardAmount;
  }

  @NonNull
  public static ReferralsTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload using the default component set on DataBindingUtil, if
    // any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralsTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the tab layout, attaches it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ReferralsTabViewBinding>inflateInternal(inflater, R.layout.referrals_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralsTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralsTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and attachToRoot false returns a detached view, so it gets no
    // layout params from a parent.
    return ViewDataBinding.<ReferralsTabViewBinding>inflateInternal(inflater, R.layout.referrals_tab_view, null, false, component);
  }

  /**
   * Use this for a view already inflated from referrals_tab_view, to get its binding without
   * inflating again.
   */
  public static ReferralsTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferralsTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given layout id, and the result is cast to
    // this type.
    return (ReferralsTabViewBinding)bind(component, view, R.layout.referrals_tab_view);
  }
}
