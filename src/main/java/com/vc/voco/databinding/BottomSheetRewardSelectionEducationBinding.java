/*
 * Declares the typed view handles for the reward-selection education bottom sheet, plus static
 * ways to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_reward_selection_education, and each bind overload ends in
 * ViewDataBinding.bind with the same layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views through the protected
 * constructor, so the final fields are set once and never change.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class BottomSheetRewardSelectionEducationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final MaterialCardView layoutLinkACard;

  @NonNull
  public final FrameLayout layoutSelectHowToEarn;

  @NonNull
  public final MaterialCardView layoutUploadReceipt;

  @NonNull
  public final TextView textViewRewardsDeliveredHour;

  @NonNull
  public final TextView textViewRewardsDeliveredMin;

  /**
   * Receives views that a subclass has already found; _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected BottomSheetRewardSelectionEducationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewBack, MaterialCardView layoutLinkACard,
      FrameLayout layoutSelectHowToEarn, MaterialCardView layoutUploadReceipt,
      TextView textViewRewardsDeliveredHour, TextView textViewRewardsDeliveredMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.layoutLinkACard = layoutLinkACard;
    this.layoutSelectHowToEarn = layoutSelectHowToEarn;
    this.layoutUploadReceipt = layoutUploadReceipt;
    this.textViewRewardsDeliveredHour = textViewRewardsDeliveredHour;
    this.textViewRewardsDeliveredMin = textViewRewardsDeliveredMin;
  }

  /**
   * Inflates the layout using root for context. With attachToRoot true the result is added to
   * root; with false, root only supplies layout parameters, following LayoutInflater rules.
   */
  @NonNull
  public static BottomSheetRewardSelectionEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewardSelectionEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRewardSelectionEducationBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_selection_education, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is detached and gets no parent layout parameters.
   */
  @NonNull
  public static BottomSheetRewardSelectionEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewardSelectionEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRewardSelectionEducationBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_selection_education, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout; the cast in the other overload assumes the
   * returned binding is of this type.
   */
  public static BottomSheetRewardSelectionEducationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRewardSelectionEducationBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetRewardSelectionEducationBinding)bind(component, view, R.layout.bottom_sheet_reward_selection_education);
  }
}
