/*
 * Typed handle for the widget_reward_range layout: it holds the RangeSlider found there and two
 * bindable variables, a RewardRangeState and a RangeSliderValuesState, whose setters the concrete
 * binding implements. The static inflate and bind methods create the binding or attach it to an
 * existing view. The overloads without a component pass DataBindingUtil's default component, and
 * the ones that pass a null root with attachToRoot false return a view that is not yet in any
 * parent.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;
import com.vc.voco.R;
import com.vc.voco.core.ui.state.RangeSliderValuesState;
import com.vc.voco.features.search.views.rewardRange.RewardRangeState;

public abstract class WidgetRewardRangeBinding extends ViewDataBinding {
  @NonNull
  public final RangeSlider rangeSlider;

  @Bindable
  protected RewardRangeState mUiState;

  @Bindable
  protected RangeSliderValuesState mValuesState;

  protected WidgetRewardRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSlider rangeSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangeSlider = rangeSlider;
  }

  public abstract void setUiState(@Nullable RewardRangeState uiState);

  @Nullable
  public RewardRangeState getUiState() {
    return mUiState;
  }

  public abstract void setValuesState(@Nullable RangeSliderValuesState valuesState);

  @Nullable
  public RangeSliderValuesState getValuesState() {
    return mValuesState;
  }

  @NonNull
  public static WidgetRewardRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, so every inflate path ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRewardRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetRewardRangeBinding>inflateInternal(inflater, R.layout.widget_reward_range, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetRewardRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetRewardRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetRewardRangeBinding>inflateInternal(inflater, R.layout.widget_reward_range, null, false, component);
  }

  public static WidgetRewardRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetRewardRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from widget_reward_range, the layout id
    // that bind looks up.
    return (WidgetRewardRangeBinding)bind(component, view, R.layout.widget_reward_range);
  }
}
