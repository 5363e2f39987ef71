/*
 * Gives typed access to the referral bonus amount layout, which has two text views: one for the
 * amount and one for the text shown first. Its static inflate and bind overloads create or attach
 * an instance for layout referral_bonus_amount. Each short form adds DataBindingUtil's default
 * component and forwards to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ReferralBonusAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView referralAmount;

  @NonNull
  public final TextView referralFirstText;

  /**
   * ReferralBonusAmountBindingImpl passes 0 for _localFieldCount, with referralAmount before
   * referralFirstText in this parameter order.
   */
  protected ReferralBonusAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView referralAmount, TextView referralFirstText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referralAmount = referralAmount;
    this.referralFirstText = referralFirstText;
  }

  @NonNull
  public static ReferralBonusAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralBonusAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed on unchanged; inflateInternal inflates referral_bonus_amount and
    // binds it in one step.
    return ViewDataBinding.<ReferralBonusAmountBinding>inflateInternal(inflater, R.layout.referral_bonus_amount, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralBonusAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralBonusAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is not attached anywhere.
    return ViewDataBinding.<ReferralBonusAmountBinding>inflateInternal(inflater, R.layout.referral_bonus_amount, null, false, component);
  }

  public static ReferralBonusAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferralBonusAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated referral_bonus_amount layout.
    return (ReferralBonusAmountBinding)bind(component, view, R.layout.referral_bonus_amount);
  }
}
