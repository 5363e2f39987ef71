/*
 * Holds the typed fields for the reward education sheet with card linking, including an included
 * how-to-earn-rewards layout kept as its own FragmentHowToEarnRewardsBinding. The static inflate
 * and bind entry points all target this one layout resource. Each overload resolves to
 * ViewDataBinding.inflateInternal or bind, filling in DataBindingUtil.getDefaultComponent() when
 * no component is passed.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetRewardEducationWithCardlinkingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ConstraintLayout educationLayout;

  @NonNull
  public final ImageView imageViewBack;

  /**
   * Nested binding for the included layout; the subclass forwards invalidation, lifecycle and
   * binding passes to it.
   */
  @NonNull
  public final FragmentHowToEarnRewardsBinding layoutHowToEarnRewards;

  /**
   * Typed as an ImageView; the ProgressBar widget is rewardEducationProgressBar.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final ProgressBar rewardEducationProgressBar;

  @NonNull
  public final RecyclerView rewardEducationRecyclerView;

  protected BottomSheetRewardEducationWithCardlinkingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonContinue, ConstraintLayout educationLayout,
      ImageView imageViewBack, FragmentHowToEarnRewardsBinding layoutHowToEarnRewards,
      ImageView progressBar, ProgressBar rewardEducationProgressBar,
      RecyclerView rewardEducationRecyclerView) {
    // The subclass passes 1 as _localFieldCount, for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.educationLayout = educationLayout;
    this.imageViewBack = imageViewBack;
    this.layoutHowToEarnRewards = layoutHowToEarnRewards;
    this.progressBar = progressBar;
    this.rewardEducationProgressBar = rewardEducationProgressBar;
    this.rewardEducationRecyclerView = rewardEducationRecyclerView;
  }

  @NonNull
  public static BottomSheetRewardEducationWithCardlinkingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewardEducationWithCardlinkingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<BottomSheetRewardEducationWithCardlinkingBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_education_with_cardlinking, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRewardEducationWithCardlinkingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewardEducationWithCardlinkingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so no parent layout params apply.
    return ViewDataBinding.<BottomSheetRewardEducationWithCardlinkingBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_education_with_cardlinking, null, false, component);
  }

  public static BottomSheetRewardEducationWithCardlinkingBinding bind(@NonNull View view) {
    // Passes the default component on to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRewardEducationWithCardlinkingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // bottom_sheet_reward_education_with_cardlinking.
    return (BottomSheetRewardEducationWithCardlinkingBinding)bind(component, view, R.layout.bottom_sheet_reward_education_with_cardlinking);
  }
}
