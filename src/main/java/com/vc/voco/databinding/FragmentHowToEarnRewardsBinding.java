/*
 * Exposes the Next button and the layout section that holds it from the how-to-earn-rewards
 * layout, along with static factories to create the binding. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind, each with
 * fragment_how_to_earn_rewards. The concrete subclass fills both final fields through the
 * protected constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class FragmentHowToEarnRewardsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNext;

  @NonNull
  public final LinearLayout layoutNextButtonSection;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentHowToEarnRewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonNext, LinearLayout layoutNextButtonSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.layoutNextButtonSection = layoutNextButtonSection;
  }

  @NonNull
  public static FragmentHowToEarnRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowToEarnRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; when it is false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentHowToEarnRewardsBinding>inflateInternal(inflater, R.layout.fragment_how_to_earn_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHowToEarnRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowToEarnRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root is detached.
    return ViewDataBinding.<FragmentHowToEarnRewardsBinding>inflateInternal(inflater, R.layout.fragment_how_to_earn_rewards, null, false, component);
  }

  public static FragmentHowToEarnRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHowToEarnRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from fragment_how_to_earn_rewards.
    return (FragmentHowToEarnRewardsBinding)bind(component, view, R.layout.fragment_how_to_earn_rewards);
  }
}
