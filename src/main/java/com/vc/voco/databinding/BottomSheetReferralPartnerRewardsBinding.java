/*
 * Exposes the views of the referral partner rewards sheet and holds six bindable variables that
 * the layout can use: two Booleans for bottom-sheet mode and a see-all option, an int reward
 * amount, a callbacks object, an adapter and the bottom sheet itself. Callers assign the variables
 * through abstract setters that a subclass must implement, and read them back through getters that
 * return the stored fields unchanged. The static inflate and bind overloads resolve the
 * bottom_sheet_referral_partner_rewards layout through ViewDataBinding. The public forms pass
 * DataBindingUtil's default component to the deprecated forms.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.vc.voco.R;
import com.vc.voco.features.myaccount.views.ReferralCallbacks;
import com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter;
import com.vc.voco.features.myaccount.views.bottomsheets.ReferralPartnerRewardsBottomSheet;

public abstract class BottomSheetReferralPartnerRewardsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowDown;

  @NonNull
  public final MaterialButton buttonReferFriends;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView earnRewards;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The list itself is in the layout; the adapter set through setReferralPartnerRewardAdapter is
   * kept separately as a variable.
   */
  @NonNull
  public final RecyclerView recyclerViewPartnerRewards;

  @NonNull
  public final TextView rewardAmountView;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView title;

  @Bindable
  protected Boolean mIsBottomSheet;

  @Bindable
  protected ReferralCallbacks mReferralCallbacks;

  @Bindable
  protected ReferralPartnerRewardRecyclerViewAdapter mReferralPartnerRewardAdapter;

  @Bindable
  protected ReferralPartnerRewardsBottomSheet mReferralPartnerRewardBottomSheet;

  @Bindable
  protected Boolean mShowSeeAll;

  /**
   * A primitive int, so it reads as 0 until setRewardAmount is called.
   */
  @Bindable
  protected int mRewardAmount;

  /**
   * Parameters follow the alphabetical order of the view field names, which a subclass must match
   * when passing mapped views.
   */
  protected BottomSheetReferralPartnerRewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton arrowDown, MaterialButton buttonReferFriends,
      TextView description, TextView earnRewards, ConstraintLayout header,
      RecyclerView recyclerViewPartnerRewards, TextView rewardAmountView, TextView seeAll,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.buttonReferFriends = buttonReferFriends;
    this.description = description;
    this.earnRewards = earnRewards;
    this.header = header;
    this.recyclerViewPartnerRewards = recyclerViewPartnerRewards;
    this.rewardAmountView = rewardAmountView;
    this.seeAll = seeAll;
    this.title = title;
  }

  /**
   * Abstract so that the subclass can store the value and also request a rebind of whatever the
   * layout derives from it.
   */
  public abstract void setIsBottomSheet(@Nullable Boolean isBottomSheet);

  @Nullable
  public Boolean getIsBottomSheet() {
    return mIsBottomSheet;
  }

  public abstract void setReferralCallbacks(@Nullable ReferralCallbacks referralCallbacks);

  @Nullable
  public ReferralCallbacks getReferralCallbacks() {
    return mReferralCallbacks;
  }

  /**
   * Takes the adapter as a variable, so the layout, not the caller, decides where it is applied.
   */
  public abstract void setReferralPartnerRewardAdapter(
      @Nullable ReferralPartnerRewardRecyclerViewAdapter referralPartnerRewardAdapter);

  @Nullable
  public ReferralPartnerRewardRecyclerViewAdapter getReferralPartnerRewardAdapter() {
    return mReferralPartnerRewardAdapter;
  }

  /**
   * Passes the bottom sheet object itself into the layout as a variable.
   */
  public abstract void setReferralPartnerRewardBottomSheet(
      @Nullable ReferralPartnerRewardsBottomSheet referralPartnerRewardBottomSheet);

  @Nullable
  public ReferralPartnerRewardsBottomSheet getReferralPartnerRewardBottomSheet() {
    return mReferralPartnerRewardBottomSheet;
  }

  public abstract void setShowSeeAll(@Nullable Boolean showSeeAll);

  @Nullable
  public Boolean getShowSeeAll() {
    return mShowSeeAll;
  }

  public abstract void setRewardAmount(int rewardAmount);

  /**
   * Reports 0 if the amount was never set, since the field is a primitive.
   */
  public int getRewardAmount() {
    return mRewardAmount;
  }

  @NonNull
  public static BottomSheetReferralPartnerRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root provides layout parameters and receives the view only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReferralPartnerRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetReferralPartnerRewardsBinding>inflateInternal(inflater, R.layout.bottom_sheet_referral_partner_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetReferralPartnerRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReferralPartnerRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root view.
    return ViewDataBinding.<BottomSheetReferralPartnerRewardsBinding>inflateInternal(inflater, R.layout.bottom_sheet_referral_partner_rewards, null, false, component);
  }

  @NonNull
  public static BottomSheetReferralPartnerRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetReferralPartnerRewardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view that is the root of this layout; the cast assumes that binding type
    // comes back.
    return (BottomSheetReferralPartnerRewardsBinding)bind(component, view, R.layout.bottom_sheet_referral_partner_rewards);
  }
}
