/*
 * Gives typed, final references to the views of the fragment_rewards layout. These include a
 * SwipeRefreshLayout, a NestedScrollView, a RecyclerView of balance entries, three card groups
 * built on MaterialCardView, receipt-upload controls and a LinkedCardView from the card-linking
 * feature. The static inflate and bind overloads that take no component hand
 * DataBindingUtil.getDefaultComponent() to deprecated versions. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_rewards and
 * return a concrete subclass that sets the fields through the protected constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;
import com.vc.voco.features.cardLinking.views.LinkedCardView;

public abstract class FragmentRewardsBinding extends ViewDataBinding {
  /**
   * A TextView rather than a Button; taps are handled with setOnClickListener, which every View
   * has.
   */
  @NonNull
  public final TextView balanceHistoryButton;

  /**
   * bottomDivider, separatorView, topView, uploadReceiptIcon and uploadReceiptSecondIcon are typed
   * as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Button buttonHelp;

  @NonNull
  public final TextView dineInBookingsCount;

  @NonNull
  public final ImageView dineInBookingsSheetButton;

  @NonNull
  public final ConstraintLayout everythingElseContainer;

  /**
   * The howToEarnRewards, neverMissAReward and referAndEarn groups share one shape: an ImageView,
   * a MaterialCardView container, and learn-button, title and top TextViews. Code that handles one
   * group can be mirrored on the other two by swapping the prefix.
   */
  @NonNull
  public final ImageView howToEarnRewards;

  @NonNull
  public final MaterialCardView howToEarnRewardsContainer;

  @NonNull
  public final TextView howToEarnRewardsLearnButton;

  @NonNull
  public final TextView howToEarnRewardsTitleText;

  @NonNull
  public final TextView howToEarnRewardsTopText;

  @NonNull
  public final LinearLayout layoutDontSeeAReward;

  /**
   * Two separate fields: layoutLinkedCard is a MaterialCardView and linkedCardView an app-defined
   * LinkedCardView, so card-specific methods are reachable only through linkedCardView.
   */
  @NonNull
  public final MaterialCardView layoutLinkedCard;

  @NonNull
  public final LinkedCardView linkedCardView;

  /**
   * The field keeps its spelling, myBalaceEntries; this binding attaches no adapter, so the list
   * stays empty until the caller sets one.
   */
  @NonNull
  public final RecyclerView myBalaceEntries;

  @NonNull
  public final TextView myBalanceAmount;

  @NonNull
  public final ConstraintLayout myBalanceContainer;

  @NonNull
  public final TextView myBalanceText;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView neverMissAReward;

  @NonNull
  public final MaterialCardView neverMissARewardContainer;

  @NonNull
  public final TextView neverMissARewardLearnButton;

  @NonNull
  public final TextView neverMissARewardTitleText;

  @NonNull
  public final TextView neverMissARewardTopText;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ConstraintLayout pendingReceiptUpload;

  /**
   * Despite the name, an ImageView; ProgressBar methods such as setProgress are not available on
   * it.
   */
  @NonNull
  public final ImageView progressBar;

  /**
   * The SwipeRefreshLayout stays in its refreshing state after a pull until setRefreshing(false)
   * is called by the code that handles the refresh.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final ImageView referAndEarn;

  @NonNull
  public final MaterialCardView referAndEarnContainer;

  @NonNull
  public final TextView referAndEarnLearnButton;

  @NonNull
  public final TextView referAndEarnTitleText;

  @NonNull
  public final TextView referAndEarnTopText;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topView;

  /**
   * uploadReceiptButton and uploadReceiptSecondButton are ConstraintLayouts, not Buttons; they
   * respond to taps only once a click listener is set on them.
   */
  @NonNull
  public final ConstraintLayout uploadReceiptButton;

  @NonNull
  public final View uploadReceiptIcon;

  @NonNull
  public final ConstraintLayout uploadReceiptIconContainer;

  @NonNull
  public final ConstraintLayout uploadReceiptSecondButton;

  @NonNull
  public final View uploadReceiptSecondIcon;

  @NonNull
  public final TextView uploadReceiptText;

  /**
   * All views are passed by position in alphabetical field order. Many neighbours share a type
   * (TextView, ImageView, View, ConstraintLayout or MaterialCardView), so an argument out of place
   * in a subclass still compiles and binds the wrong view.
   */
  protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceHistoryButton, View bottomDivider, Button buttonHelp,
      TextView dineInBookingsCount, ImageView dineInBookingsSheetButton,
      ConstraintLayout everythingElseContainer, ImageView howToEarnRewards,
      MaterialCardView howToEarnRewardsContainer, TextView howToEarnRewardsLearnButton,
      TextView howToEarnRewardsTitleText, TextView howToEarnRewardsTopText,
      LinearLayout layoutDontSeeAReward, MaterialCardView layoutLinkedCard,
      LinkedCardView linkedCardView, RecyclerView myBalaceEntries, TextView myBalanceAmount,
      ConstraintLayout myBalanceContainer, TextView myBalanceText,
      NestedScrollView nestedScrollView, ImageView neverMissAReward,
      MaterialCardView neverMissARewardContainer, TextView neverMissARewardLearnButton,
      TextView neverMissARewardTitleText, TextView neverMissARewardTopText,
      ConstraintLayout parentLayout, ConstraintLayout pendingReceiptUpload, ImageView progressBar,
      SwipeRefreshLayout pullToRefresh, ImageView referAndEarn,
      MaterialCardView referAndEarnContainer, TextView referAndEarnLearnButton,
      TextView referAndEarnTitleText, TextView referAndEarnTopText, View separatorView,
      TextView titleText, View topView, ConstraintLayout uploadReceiptButton,
      View uploadReceiptIcon, ConstraintLayout uploadReceiptIconContainer,
      ConstraintLayout uploadReceiptSecondButton, View uploadReceiptSecondIcon,
      TextView uploadReceiptText) {
    // Each final field is assigned exactly once here and cannot change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceHistoryButton = balanceHistoryButton;
    this.bottomDivider = bottomDivider;
    this.buttonHelp = buttonHelp;
    this.dineInBookingsCount = dineInBookingsCount;
    this.dineInBookingsSheetButton = dineInBookingsSheetButton;
    this.everythingElseContainer = everythingElseContainer;
    this.howToEarnRewards = howToEarnRewards;
    this.howToEarnRewardsContainer = howToEarnRewardsContainer;
    this.howToEarnRewardsLearnButton = howToEarnRewardsLearnButton;
    this.howToEarnRewardsTitleText = howToEarnRewardsTitleText;
    this.howToEarnRewardsTopText = howToEarnRewardsTopText;
    this.layoutDontSeeAReward = layoutDontSeeAReward;
    this.layoutLinkedCard = layoutLinkedCard;
    this.linkedCardView = linkedCardView;
    this.myBalaceEntries = myBalaceEntries;
    this.myBalanceAmount = myBalanceAmount;
    this.myBalanceContainer = myBalanceContainer;
    this.myBalanceText = myBalanceText;
    this.nestedScrollView = nestedScrollView;
    this.neverMissAReward = neverMissAReward;
    this.neverMissARewardContainer = neverMissARewardContainer;
    this.neverMissARewardLearnButton = neverMissARewardLearnButton;
    this.neverMissARewardTitleText = neverMissARewardTitleText;
    this.neverMissARewardTopText = neverMissARewardTopText;
    this.parentLayout = parentLayout;
    this.pendingReceiptUpload = pendingReceiptUpload;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.referAndEarn = referAndEarn;
    this.referAndEarnContainer = referAndEarnContainer;
    this.referAndEarnLearnButton = referAndEarnLearnButton;
    this.referAndEarnTitleText = referAndEarnTitleText;
    this.referAndEarnTopText = referAndEarnTopText;
    this.separatorView = separatorView;
    this.titleText = titleText;
    this.topView = topView;
    this.uploadReceiptButton = uploadReceiptButton;
    this.uploadReceiptIcon = uploadReceiptIcon;
    this.uploadReceiptIconContainer = uploadReceiptIconContainer;
    this.uploadReceiptSecondButton = uploadReceiptSecondButton;
    this.uploadReceiptSecondIcon = uploadReceiptSecondIcon;
    this.uploadReceiptText = uploadReceiptText;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // tree is also added to root.
    return ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<FragmentRewardsBinding>inflateInternal(inflater, R.layout.fragment_rewards, null, false, component);
  }

  public static FragmentRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree already inflated from fragment_rewards, cast to this
    // type.
    return (FragmentRewardsBinding)bind(component, view, R.layout.fragment_rewards);
  }
}
