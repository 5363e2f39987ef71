/*
 * Gives typed access to the redeem-code view: two buttons and three text views of layout
 * redeem_code_view, stored as final fields. Its static inflate and bind methods create an instance
 * or attach one to an existing view. Each short overload adds DataBindingUtil's default component
 * and forwards to a fuller one, which calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. RedeemCodeViewBindingImpl finds the views and passes them to the
 * constructor.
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

public abstract class RedeemCodeViewBinding extends ViewDataBinding {
  @NonNull
  public final Button copyCodeButton;

  @NonNull
  public final Button howToRedeemButton;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final TextView rewardCode;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * RedeemCodeViewBindingImpl passes 0, and the five views arrive in this parameter order.
   */
  protected RedeemCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button copyCodeButton, Button howToRedeemButton, TextView pinCode, TextView rewardAmount,
      TextView rewardCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyCodeButton = copyCodeButton;
    this.howToRedeemButton = howToRedeemButton;
    this.pinCode = pinCode;
    this.rewardAmount = rewardAmount;
    this.rewardCode = rewardCode;
  }

  @NonNull
  public static RedeemCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, or none when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed Object here and handed on unchanged to inflateInternal, which
    // inflates layout redeem_code_view and binds it in one step.
    return ViewDataBinding.<RedeemCodeViewBinding>inflateInternal(inflater, R.layout.redeem_code_view, root, attachToRoot, component);
  }

  @NonNull
  public static RedeemCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view gets no parent layout
    // parameters and is attached nowhere.
    return ViewDataBinding.<RedeemCodeViewBinding>inflateInternal(inflater, R.layout.redeem_code_view, null, false, component);
  }

  public static RedeemCodeViewBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of an inflated redeem_code_view
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemCodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a RedeemCodeViewBinding for layout id redeem_code_view.
    return (RedeemCodeViewBinding)bind(component, view, R.layout.redeem_code_view);
  }
}
