/*
 * Exposes the views of the recipient_experience_bottom_sheet layout, three buttons and two text
 * views, and builds the binding either by inflating that layout or by binding to an existing view
 * of it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.recipient_experience_bottom_sheet, and the component-free overloads supply
 * DataBindingUtil's default component first.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class RecipientExperienceBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button howRewardsWorkButton;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final Button shopTheStoreButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores the five references; which view fills which field is decided by the concrete
   * subclass.
   */
  protected RecipientExperienceBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button doneButton, Button howRewardsWorkButton, TextView rewardAmount,
      Button shopTheStoreButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.howRewardsWorkButton = howRewardsWorkButton;
    this.rewardAmount = rewardAmount;
    this.shopTheStoreButton = shopTheStoreButton;
    this.titleText = titleText;
  }

  @NonNull
  public static RecipientExperienceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipientExperienceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecipientExperienceBottomSheetBinding>inflateInternal(inflater, R.layout.recipient_experience_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static RecipientExperienceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipientExperienceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the returned root has no parent and must be attached by the caller.
    return ViewDataBinding.<RecipientExperienceBottomSheetBinding>inflateInternal(inflater, R.layout.recipient_experience_bottom_sheet, null, false, component);
  }

  public static RecipientExperienceBottomSheetBinding bind(@NonNull View view) {
    // Unlike the inflate factories, bind is not marked @NonNull.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipientExperienceBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding for this layout; the result is cast to this
    // type.
    return (RecipientExperienceBottomSheetBinding)bind(component, view, R.layout.recipient_experience_bottom_sheet);
  }
}
