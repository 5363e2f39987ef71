/*
 * Gives typed access to the referral code layout through its single promoCode text view. Its
 * static inflate and bind overloads create or attach an instance for layout referral_code. The
 * short forms add DataBindingUtil's default component before calling ViewDataBinding.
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

public abstract class ReferralCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView promoCode;

  /**
   * ReferralCodeBindingImpl supplies the promoCode view and 0 for _localFieldCount.
   */
  protected ReferralCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView promoCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.promoCode = promoCode;
  }

  @NonNull
  public static ReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates referral_code and binds it in one step, using the component given.
    return ViewDataBinding.<ReferralCodeBinding>inflateInternal(inflater, R.layout.referral_code, root, attachToRoot, component);
  }

  @NonNull
  public static ReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ReferralCodeBinding>inflateInternal(inflater, R.layout.referral_code, null, false, component);
  }

  public static ReferralCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferralCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated referral_code layout.
    return (ReferralCodeBinding)bind(component, view, R.layout.referral_code);
  }
}
