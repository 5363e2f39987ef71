/*
 * Abstract binding for the item_reward_recipient_status layout. It keeps final references to its
 * views plus a nested ItemSplitCompleteBinding for an included layout, and it declares six
 * bindable values. These are a user name, a status string, a reward share, two Boolean flags and a
 * RewardSplittingRecipientStatusViewHolder that receives clicks. A subclass implements the setters
 * and turns the stored values into view state. The static inflate and bind methods create or
 * attach an instance through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingRecipientStatusViewHolder;

public abstract class ItemRewardRecipientStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView completeStatus;

  /**
   * This is a binding for the included layout, not a View; its view is reached through getRoot.
   */
  @NonNull
  public final ItemSplitCompleteBinding completeStatusSection;

  @NonNull
  public final Button message;

  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout statusSection;

  @NonNull
  public final TextView userName;

  @Bindable
  protected String mUserNameValue;

  @Bindable
  protected String mStatusPlusReward;

  /**
   * Boxed, so it can be null; the implementation below only stores it.
   */
  @Bindable
  protected Long mUserRewardShare;

  @Bindable
  protected Boolean mIsCompleteStatus;

  /**
   * Boxed Booleans allow null, which the implementation treats the same as false.
   */
  @Bindable
  protected Boolean mIsLastItem;

  /**
   * Typed as the view holder because the implementation calls its onMessage when the message
   * button is clicked.
   */
  @Bindable
  protected RewardSplittingRecipientStatusViewHolder mClickListener;

  /**
   * The subclass passes the views from its mapped array, and the nested binding is passed in the
   * same way as the views.
   */
  protected ItemRewardRecipientStatusBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull TextView completeStatus,
      @NonNull ItemSplitCompleteBinding completeStatusSection, @NonNull Button message,
      @NonNull TextView status, @NonNull ConstraintLayout statusSection,
      @NonNull TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeStatus = completeStatus;
    this.completeStatusSection = completeStatusSection;
    this.message = message;
    this.status = status;
    this.statusSection = statusSection;
    this.userName = userName;
  }

  public abstract void setUserNameValue(@Nullable String userNameValue);

  public abstract void setStatusPlusReward(@Nullable String statusPlusReward);

  /**
   * Unlike the other setters, the implementation of this one only stores the value.
   */
  public abstract void setUserRewardShare(@Nullable Long userRewardShare);

  public abstract void setIsCompleteStatus(@Nullable Boolean isCompleteStatus);

  public abstract void setIsLastItem(@Nullable Boolean isLastItem);

  public abstract void setClickListener(
      @Nullable RewardSplittingRecipientStatusViewHolder clickListener);

  /**
   * The getters return the last values passed to the setters, whether or not a binding pass has
   * run since.
   */
  @Nullable
  public String getUserNameValue() {
    return mUserNameValue;
  }

  @Nullable
  public String getStatusPlusReward() {
    return mStatusPlusReward;
  }

  @Nullable
  public Long getUserRewardShare() {
    return mUserRewardShare;
  }

  @Nullable
  public Boolean getIsCompleteStatus() {
    return mIsCompleteStatus;
  }

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  @Nullable
  public RewardSplittingRecipientStatusViewHolder getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates a new item_reward_recipient_status hierarchy, including its nested
   * item_split_complete section; with attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemRewardRecipientStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardRecipientStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRewardRecipientStatusBinding>inflateInternal(inflater, R.layout.item_reward_recipient_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRewardRecipientStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardRecipientStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRewardRecipientStatusBinding>inflateInternal(inflater, R.layout.item_reward_recipient_status, null, false, component);
  }

  /**
   * Attaches to a view already inflated from item_reward_recipient_status and casts the result to
   * this type.
   */
  @NonNull
  public static ItemRewardRecipientStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRewardRecipientStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRewardRecipientStatusBinding)bind(component, view, R.layout.item_reward_recipient_status);
  }
}
