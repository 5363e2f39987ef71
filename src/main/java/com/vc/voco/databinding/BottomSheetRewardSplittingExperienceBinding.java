/*
 * Declares the view fields and bindable variables for the bottom_sheet_reward_splitting_experience
 * layout. A concrete subclass supplies the view instances through the protected constructor. Four
 * fields are nested bindings for sections of the layout, and the rest are plain views. Each of the
 * nine variables, from the reward amount to the click listener, pairs a protected field with an
 * abstract setter for the subclass and a getter that returns the field as is. The static inflate
 * and bind overloads all resolve against this single layout resource.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;
import com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecyclerViewAdapter;
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel;

public abstract class BottomSheetRewardSplittingExperienceBinding extends ViewDataBinding {
  /**
   * This field and addRecipientSection, splitTypeSection and swipeButton hold child bindings
   * rather than views, so their views are reached through that binding object.
   */
  @NonNull
  public final ItemAddRecipientYellowButtonBinding addRecipientButtonSection;

  @NonNull
  public final ItemAddRecipientSectionBinding addRecipientSection;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recyclerViewRewardSplitSection;

  @NonNull
  public final ConstraintLayout rewardDisplaySection;

  @NonNull
  public final TextView rewardEarnedSymbol;

  @NonNull
  public final TextView rewardEarnedText;

  @NonNull
  public final TextView rewardEarnedValue;

  @NonNull
  public final ScrollView scrollRecipientList;

  @NonNull
  public final LinearLayout shadow;

  @NonNull
  public final ConstraintLayout shadowSection;

  @NonNull
  public final TextView splitMessage;

  @NonNull
  public final ItemSplitTypeBinding splitTypeSection;

  @NonNull
  public final ItemSwipeButtonBinding swipeButton;

  @NonNull
  public final ConstraintLayout userListSection;

  @NonNull
  public final ImageView videoView;

  /**
   * Boxed Long, so null means no amount has been set, which differs from zero.
   */
  @Bindable
  protected Long mRewardEarnedAmount;

  @Bindable
  protected String mWarningMessage;

  /**
   * This and the other Boolean variables are boxed and may be null, which is not the same as
   * false, so code reading them must handle the null case.
   */
  @Bindable
  protected Boolean mShouldWarningMessageAppear;

  @Bindable
  protected Boolean mIsSwipeUpButtonDisable;

  @Bindable
  protected Boolean mIsSwipeUpButtonActivated;

  @Bindable
  protected Boolean mIsAddRecipientButton;

  @Bindable
  protected String mGifUrlStr;

  /**
   * The adapter is a bindable variable, so it is supplied from outside rather than created here.
   */
  @Bindable
  protected SplitRewardRecyclerViewAdapter mUserSplitListadapter;

  /**
   * Click handlers come from the view model's nested listener type and stay null until set.
   */
  @Bindable
  protected RewardSplitViewModel.RewardSplitClickListeners mClickListener;

  /**
   * Receives every view already resolved, in the same order as the fields, and only assigns them.
   */
  protected BottomSheetRewardSplittingExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemAddRecipientYellowButtonBinding addRecipientButtonSection,
      ItemAddRecipientSectionBinding addRecipientSection, TextView cancel,
      ConstraintLayout mainContent, RecyclerView recyclerViewRewardSplitSection,
      ConstraintLayout rewardDisplaySection, TextView rewardEarnedSymbol, TextView rewardEarnedText,
      TextView rewardEarnedValue, ScrollView scrollRecipientList, LinearLayout shadow,
      ConstraintLayout shadowSection, TextView splitMessage, ItemSplitTypeBinding splitTypeSection,
      ItemSwipeButtonBinding swipeButton, ConstraintLayout userListSection, ImageView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRecipientButtonSection = addRecipientButtonSection;
    this.addRecipientSection = addRecipientSection;
    this.cancel = cancel;
    this.mainContent = mainContent;
    this.recyclerViewRewardSplitSection = recyclerViewRewardSplitSection;
    this.rewardDisplaySection = rewardDisplaySection;
    this.rewardEarnedSymbol = rewardEarnedSymbol;
    this.rewardEarnedText = rewardEarnedText;
    this.rewardEarnedValue = rewardEarnedValue;
    this.scrollRecipientList = scrollRecipientList;
    this.shadow = shadow;
    this.shadowSection = shadowSection;
    this.splitMessage = splitMessage;
    this.splitTypeSection = splitTypeSection;
    this.swipeButton = swipeButton;
    this.userListSection = userListSection;
    this.videoView = videoView;
  }

  /**
   * Abstract, so the subclass decides how a new amount is stored in mRewardEarnedAmount and
   * applied to the views.
   */
  public abstract void setRewardEarnedAmount(@Nullable Long rewardEarnedAmount);

  /**
   * Returns the stored field directly, null until a value is set, as do the other getters.
   */
  @Nullable
  public Long getRewardEarnedAmount() {
    return mRewardEarnedAmount;
  }

  public abstract void setWarningMessage(@Nullable String warningMessage);

  @Nullable
  public String getWarningMessage() {
    return mWarningMessage;
  }

  public abstract void setShouldWarningMessageAppear(@Nullable Boolean shouldWarningMessageAppear);

  @Nullable
  public Boolean getShouldWarningMessageAppear() {
    return mShouldWarningMessageAppear;
  }

  public abstract void setIsSwipeUpButtonDisable(@Nullable Boolean isSwipeUpButtonDisable);

  @Nullable
  public Boolean getIsSwipeUpButtonDisable() {
    return mIsSwipeUpButtonDisable;
  }

  public abstract void setIsSwipeUpButtonActivated(@Nullable Boolean isSwipeUpButtonActivated);

  @Nullable
  public Boolean getIsSwipeUpButtonActivated() {
    return mIsSwipeUpButtonActivated;
  }

  public abstract void setIsAddRecipientButton(@Nullable Boolean isAddRecipientButton);

  @Nullable
  public Boolean getIsAddRecipientButton() {
    return mIsAddRecipientButton;
  }

  public abstract void setGifUrlStr(@Nullable String gifUrlStr);

  @Nullable
  public String getGifUrlStr() {
    return mGifUrlStr;
  }

  /**
   * Takes the recycler adapter for the split list, and the matching getter hands back the same
   * reference.
   */
  public abstract void setUserSplitListadapter(
      @Nullable SplitRewardRecyclerViewAdapter userSplitListadapter);

  @Nullable
  public SplitRewardRecyclerViewAdapter getUserSplitListadapter() {
    return mUserSplitListadapter;
  }

  public abstract void setClickListener(@Nullable RewardSplitViewModel.RewardSplitClickListeners clickListener);

  @Nullable
  public RewardSplitViewModel.RewardSplitClickListeners getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static BottomSheetRewardSplittingExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetRewardSplittingExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through inflateInternal, where parent and attachToRoot follow the usual
    // LayoutInflater rules.
    return ViewDataBinding.<BottomSheetRewardSplittingExperienceBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_splitting_experience, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRewardSplittingExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetRewardSplittingExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must
    // attach it.
    return ViewDataBinding.<BottomSheetRewardSplittingExperienceBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_splitting_experience, null, false, component);
  }

  public static BottomSheetRewardSplittingExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRewardSplittingExperienceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be this layout's root, and the result is cast because bind returns the general
    // binding type.
    return (BottomSheetRewardSplittingExperienceBinding)bind(component, view, R.layout.bottom_sheet_reward_splitting_experience);
  }
}
