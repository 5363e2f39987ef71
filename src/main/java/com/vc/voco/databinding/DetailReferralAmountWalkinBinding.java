/*
 * Exposes the refer-a-friend button and the text view of the walk-in referral layout as final
 * fields. It also provides static factories to inflate detail_referral_amount_walkin or bind an
 * existing view of it. The non-deprecated overloads add DataBindingUtil's default component and
 * forward to the deprecated ones. Those hand the layout id to the base class, which returns the
 * matching concrete binding.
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

public abstract class DetailReferralAmountWalkinBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonReferFriend;

  @NonNull
  public final TextView referralFirstTextWalkIn;

  protected DetailReferralAmountWalkinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonReferFriend, TextView referralFirstTextWalkIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReferFriend = buttonReferFriend;
    this.referralFirstTextWalkIn = referralFirstTextWalkIn;
  }

  @NonNull
  public static DetailReferralAmountWalkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root must be non-null, because the inflater adds the new view to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailReferralAmountWalkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailReferralAmountWalkinBinding>inflateInternal(inflater, R.layout.detail_referral_amount_walkin, root, attachToRoot, component);
  }

  @NonNull
  public static DetailReferralAmountWalkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailReferralAmountWalkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root carries no layout params, and the caller must attach it.
    return ViewDataBinding.<DetailReferralAmountWalkinBinding>inflateInternal(inflater, R.layout.detail_referral_amount_walkin, null, false, component);
  }

  public static DetailReferralAmountWalkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailReferralAmountWalkinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's binding was created for detail_referral_amount_walkin.
    return (DetailReferralAmountWalkinBinding)bind(component, view, R.layout.detail_referral_amount_walkin);
  }
}
