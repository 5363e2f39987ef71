/*
 * Declares the binding type for the reward_splitting_warning_dialog layout, exposing its two
 * buttons as public final fields and offering static factories. Every inflate overload ends in
 * inflateInternal with that layout id, and every bind overload attaches to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class RewardSplittingWarningDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button continueWithoutSplittingButton;

  /**
   * Only subclasses call this. They find the two buttons in the inflated tree and pass them in;
   * the local field count says how many observed fields the subclass tracks.
   */
  protected RewardSplittingWarningDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, Button continueWithoutSplittingButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.continueWithoutSplittingButton = continueWithoutSplittingButton;
  }

  @NonNull
  public static RewardSplittingWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardSplittingWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root serves only for layout
    // parameters.
    return ViewDataBinding.<RewardSplittingWarningDialogBinding>inflateInternal(inflater, R.layout.reward_splitting_warning_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RewardSplittingWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RewardSplittingWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RewardSplittingWarningDialogBinding>inflateInternal(inflater, R.layout.reward_splitting_warning_dialog, null, false, component);
  }

  public static RewardSplittingWarningDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RewardSplittingWarningDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view and narrows it to this
    // type.
    return (RewardSplittingWarningDialogBinding)bind(component, view, R.layout.reward_splitting_warning_dialog);
  }
}
