/*
 * Declares typed fields for the reward-method selection bottom sheet's views, along with static
 * methods that inflate or bind its layout. It has no bindable values or setters. The concrete
 * subclass fills the ten view fields through the protected constructor, and the overloads without
 * a component delegate with DataBindingUtil.getDefaultComponent().
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class BottomSheetRewardMethodSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView buttonSelectCard;

  @NonNull
  public final ImageView buttonUploadReceipt;

  @NonNull
  public final ImageView imageViewHoldingCard;

  @NonNull
  public final ImageView imageViewUploadReceipt;

  /**
   * This binding attaches no listeners to the two option cards or to any other view, so all click
   * handling has to be added from outside.
   */
  @NonNull
  public final MaterialCardView layoutPayWithCard;

  @NonNull
  public final MaterialCardView layoutUploadReceipt;

  @NonNull
  public final TextView textViewPayWithCard;

  @NonNull
  public final TextView textViewUploadReceipt;

  @NonNull
  public final TextView title;

  /**
   * Arguments are taken by position, so a subclass that swaps two views of the same type would
   * compile but bind the wrong view.
   */
  protected BottomSheetRewardMethodSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, ImageView buttonSelectCard,
      ImageView buttonUploadReceipt, ImageView imageViewHoldingCard, ImageView imageViewUploadReceipt,
      MaterialCardView layoutPayWithCard, MaterialCardView layoutUploadReceipt,
      TextView textViewPayWithCard, TextView textViewUploadReceipt, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.buttonSelectCard = buttonSelectCard;
    this.buttonUploadReceipt = buttonUploadReceipt;
    this.imageViewHoldingCard = imageViewHoldingCard;
    this.imageViewUploadReceipt = imageViewUploadReceipt;
    this.layoutPayWithCard = layoutPayWithCard;
    this.layoutUploadReceipt = layoutUploadReceipt;
    this.textViewPayWithCard = textViewPayWithCard;
    this.textViewUploadReceipt = textViewUploadReceipt;
    this.title = title;
  }

  /**
   * Inflates R.layout.bottom_sheet_reward_method_selection with root as the parent. With
   * attachToRoot true, the view is also added to root; otherwise root only supplies layout params.
   */
  @NonNull
  public static BottomSheetRewardMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewardMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetRewardMethodSelectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_method_selection, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRewardMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRewardMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the XML root are not applied, and the view is
    // not attached anywhere.
    return ViewDataBinding.<BottomSheetRewardMethodSelectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_reward_method_selection, null, false, component);
  }

  /**
   * The view must be the root of this layout for the binding to be built.
   */
  public static BottomSheetRewardMethodSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetRewardMethodSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return (BottomSheetRewardMethodSelectionBinding)bind(component, view, R.layout.bottom_sheet_reward_method_selection);
  }
}
