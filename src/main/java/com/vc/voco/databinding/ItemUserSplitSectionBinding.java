/*
 * Declares the binding for item_user_split_section. It exposes seven views as final fields: the
 * text views Me, remove, splitValue and userName, the minus and plus buttons, and the userSection
 * ConstraintLayout. It also holds six bindable values in protected fields: a click handler typed
 * as RewardSplittingViewHolder, three Boolean disable flags and two strings. The setters are
 * abstract, so the concrete subclass decides how each value reaches the views. The getters return
 * the stored field, which is null until its setter runs. Static factories inflate
 * item_user_split_section or bind an existing view, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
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
import com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingViewHolder;

public abstract class ItemUserSplitSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView Me;

  @NonNull
  public final Button minus;

  @NonNull
  public final Button plus;

  @NonNull
  public final TextView remove;

  @NonNull
  public final TextView splitValue;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userSection;

  /**
   * Only a RewardSplittingViewHolder, or a subclass of it, can be bound as the click handler.
   */
  @Bindable
  protected RewardSplittingViewHolder mClickListener;

  /**
   * Each disable flag is a Boolean object, so it can be null as well as true or false, and code
   * that reads these values has to cover that case.
   */
  @Bindable
  protected Boolean mIsMinusDisabled;

  @Bindable
  protected Boolean mIsPlusDisabled;

  @Bindable
  protected Boolean mIsRemoveDisabled;

  /**
   * Both strings stay null until their setters run, and the getters hand back whatever was last
   * stored.
   */
  @Bindable
  protected String mUserNameValue;

  @Bindable
  protected String mUserRewardShare;

  protected ItemUserSplitSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView Me, Button minus, Button plus, TextView remove, TextView splitValue,
      TextView userName, ConstraintLayout userSection) {
    // Every view reference is fixed here, because the fields are final and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.Me = Me;
    this.minus = minus;
    this.plus = plus;
    this.remove = remove;
    this.splitValue = splitValue;
    this.userName = userName;
    this.userSection = userSection;
  }

  /**
   * Like the other five setters, this is abstract: storing the value in mUserNameValue and
   * scheduling any view update is left to the subclass, and the getter only reads what was stored.
   */
  public abstract void setUserNameValue(@Nullable String userNameValue);

  @Nullable
  public String getUserNameValue() {
    return mUserNameValue;
  }

  public abstract void setUserRewardShare(@Nullable String userRewardShare);

  @Nullable
  public String getUserRewardShare() {
    return mUserRewardShare;
  }

  public abstract void setIsMinusDisabled(@Nullable Boolean isMinusDisabled);

  @Nullable
  public Boolean getIsMinusDisabled() {
    return mIsMinusDisabled;
  }

  public abstract void setIsPlusDisabled(@Nullable Boolean isPlusDisabled);

  @Nullable
  public Boolean getIsPlusDisabled() {
    return mIsPlusDisabled;
  }

  public abstract void setIsRemoveDisabled(@Nullable Boolean isRemoveDisabled);

  @Nullable
  public Boolean getIsRemoveDisabled() {
    return mIsRemoveDisabled;
  }

  public abstract void setClickListener(@Nullable RewardSplittingViewHolder clickListener);

  @Nullable
  public RewardSplittingViewHolder getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemUserSplitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSplitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads differ only in whether a parent, attachment and component are given,
    // and all of them end in inflateInternal with R.layout.item_user_split_section.
    return ViewDataBinding.<ItemUserSplitSectionBinding>inflateInternal(inflater, R.layout.item_user_split_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserSplitSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserSplitSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUserSplitSectionBinding>inflateInternal(inflater, R.layout.item_user_split_section, null, false, component);
  }

  public static ItemUserSplitSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserSplitSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_user_split_section layout, and the generic result is cast
    // to this type.
    return (ItemUserSplitSectionBinding)bind(component, view, R.layout.item_user_split_section);
  }
}
