/*
 * Gives typed access to sixteen parts of the reward_announcement_bottom_sheet_variant_a layout:
 * fifteen views and one nested ReferralBonusAmountBinding. It also provides static factories that
 * inflate or bind that layout. The fields are final and set once in the constructor from views a
 * subclass resolves. The factory overloads without a component use
 * DataBindingUtil.getDefaultComponent() and route to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class RewardAnnouncementBottomSheetVariantABinding extends ViewDataBinding {
  @NonNull
  public final View cardGetaway;

  @NonNull
  public final View cardLulu;

  @NonNull
  public final View cardNike;

  @NonNull
  public final TextView dollarSign;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final ConstraintLayout fullLayout;

  /**
   * A nested binding for an included layout rather than a View. Its own views are reached through
   * it, and its root through getRoot().
   */
  @NonNull
  public final ReferralBonusAmountBinding referralAmountBonusSection;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final ConstraintLayout rewardAmountContainer;

  /**
   * Typed as VideoView, so callers get its playback methods without a cast.
   */
  @NonNull
  public final VideoView rewardsArrivalVideoView;

  @NonNull
  public final Button shopTheStoreButton;

  @NonNull
  public final Button splitYourRewardButton;

  @NonNull
  public final TextView splitYourRewardButtonBodyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout tripleCards;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Stores the arguments unchanged. Several parameters share the types View, TextView or
   * ConstraintLayout, so passing them out of order would compile yet attach fields to the wrong
   * views.
   */
  protected RewardAnnouncementBottomSheetVariantABinding(Object _bindingComponent, View _root,
      int _localFieldCount, View cardGetaway, View cardLulu, View cardNike, TextView dollarSign,
      TextView doneButton, ConstraintLayout fullLayout, ReferralBonusAmountBinding referralAmountBonusSection,
      TextView rewardAmount, ConstraintLayout rewardAmountContainer, VideoView rewardsArrivalVideoView,
      Button shopTheStoreButton, Button splitYourRewardButton, TextView splitYourRewardButtonBodyText,
      TextView titleText, ConstraintLayout tripleCards, ConstraintLayout videoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGetaway = cardGetaway;
    this.cardLulu = cardLulu;
    this.cardNike = cardNike;
    this.dollarSign = dollarSign;
    this.doneButton = doneButton;
    this.fullLayout = fullLayout;
    this.referralAmountBonusSection = referralAmountBonusSection;
    this.rewardAmount = rewardAmount;
    this.rewardAmountContainer = rewardAmountContainer;
    this.rewardsArrivalVideoView = rewardsArrivalVideoView;
    this.shopTheStoreButton = shopTheStoreButton;
    this.splitYourRewardButton = splitYourRewardButton;
    this.splitYourRewardButtonBodyText = splitYourRewardButtonBodyText;
    this.titleText = titleText;
    this.tripleCards = tripleCards;
    this.videoContainer = videoContainer;
  }

  /**
   * Inflates against the given parent. With attachToRoot false, the parent only supplies layout
   * parameters and the root is not added to it.
   */
  @NonNull
  public static RewardAnnouncementBottomSheetVariantABinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardAnnouncementBottomSheetVariantABinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RewardAnnouncementBottomSheetVariantABinding>inflateInternal(inflater, R.layout.reward_announcement_bottom_sheet_variant_a, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root comes back detached and without layout parameters derived from
   * a parent.
   */
  @NonNull
  public static RewardAnnouncementBottomSheetVariantABinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardAnnouncementBottomSheetVariantABinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RewardAnnouncementBottomSheetVariantABinding>inflateInternal(inflater, R.layout.reward_announcement_bottom_sheet_variant_a, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout. The default component is supplied before
   * delegating.
   */
  public static RewardAnnouncementBottomSheetVariantABinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardAnnouncementBottomSheetVariantABinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base class's bind result, which is looked up with this layout's id.
    return (RewardAnnouncementBottomSheetVariantABinding)bind(component, view, R.layout.reward_announcement_bottom_sheet_variant_a);
  }
}
