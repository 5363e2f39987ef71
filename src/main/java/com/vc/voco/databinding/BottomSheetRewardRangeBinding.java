/*
 * Binds the bottom_sheet_reward_range layout to three views and one uiState variable. The static
 * inflate and bind methods all resolve to this layout resource and return the subclass instance
 * that ViewDataBinding creates for it. setUiState is left to that subclass, which stores the value
 * in mUiState for getUiState to read back.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.bottomsheets.rewardRange.RewardRangeBottomSheetState;
import com.vc.voco.features.search.views.rewardRange.RewardRangeWidget;

public abstract class BottomSheetRewardRangeBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final RewardRangeWidget rewardRangeWidget;

  @NonNull
  public final View viewDraggingHook;

  /**
   * Written by the subclass's setUiState; it stays null until a state is set, so getUiState can
   * return null.
   */
  @Bindable
  protected RewardRangeBottomSheetState mUiState;

  protected BottomSheetRewardRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonApply, RewardRangeWidget rewardRangeWidget, View viewDraggingHook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.rewardRangeWidget = rewardRangeWidget;
    this.viewDraggingHook = viewDraggingHook;
  }

  /**
   * In BottomSheetRewardRangeBindingImpl this stores the state, sets a dirty bit and requests a
   * rebind instead of updating the views inline.
   */
  public abstract void setUiState(@Nullable RewardRangeBottomSheetState uiState);

  @Nullable
  public RewardRangeBottomSheetState getUiState() {
    return mUiState;
  }

  @NonNull
  public static BottomSheetRewardRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetRewardRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attachToRoot go straight to inflateInternal; with attachToRoot false the parent
    // only supplies layout params, as with LayoutInflater.
    return ViewDataBinding.<BottomSheetRewardRangeBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_range, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRewardRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetRewardRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached and the caller
    // must add it.
    return ViewDataBinding.<BottomSheetRewardRangeBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_range, null, false, component);
  }

  public static BottomSheetRewardRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRewardRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of bottom_sheet_reward_range; the cast relies on bind returning
    // this binding type for that layout id.
    return (BottomSheetRewardRangeBinding)bind(component, view, R.layout.bottom_sheet_reward_range);
  }
}
