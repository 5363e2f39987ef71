/*
 * Holds the typed view fields for the reward detail bottom sheet layout, plus static entry points
 * that either inflate that layout or attach to a view that is already inflated. Every overload
 * ends in ViewDataBinding with the same layout resource. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetRewardDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowDown;

  @NonNull
  public final LinearLayout linearLayoutDetail;

  @NonNull
  public final ConstraintLayout rewardDetailTitleRow;

  @NonNull
  public final TextView textViewPromoTitle;

  @NonNull
  public final TextView textViewRewardAmount;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * fields the subclass watches.
   */
  protected BottomSheetRewardDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton arrowDown, LinearLayout linearLayoutDetail,
      ConstraintLayout rewardDetailTitleRow, TextView textViewPromoTitle,
      TextView textViewRewardAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.linearLayoutDetail = linearLayoutDetail;
    this.rewardDetailTitleRow = rewardDetailTitleRow;
    this.textViewPromoTitle = textViewPromoTitle;
    this.textViewRewardAmount = textViewRewardAmount;
  }

  @NonNull
  public static BottomSheetRewardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<BottomSheetRewardDetailViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRewardDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the view is inflated detached and gets no parent layout params.
    return ViewDataBinding.<BottomSheetRewardDetailViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_detail_view, null, false, component);
  }

  public static BottomSheetRewardDetailViewBinding bind(@NonNull View view) {
    // Passes the default component on to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRewardDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // bottom_sheet_reward_detail_view.
    return (BottomSheetRewardDetailViewBinding)bind(component, view, R.layout.bottom_sheet_reward_detail_view);
  }
}
