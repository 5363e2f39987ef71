/*
 * Gives typed access to the two text views of the referral amount layout. It also offers static
 * factories that either inflate detail_referral_amount or attach to a view already inflated from
 * it. Each factory passes the layout id to the data binding base class. That class picks the
 * concrete object, and the subclass constructor fills in the fields.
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

public abstract class DetailReferralAmountBinding extends ViewDataBinding {
  @NonNull
  public final TextView referralAmount;

  @NonNull
  public final TextView referralFirstText;

  protected DetailReferralAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView referralAmount, TextView referralFirstText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referralAmount = referralAmount;
    this.referralFirstText = referralFirstText;
  }

  @NonNull
  public static DetailReferralAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last registered with DataBindingUtil and may be null.
    // Passing it makes this overload behave like the deprecated four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailReferralAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailReferralAmountBinding>inflateInternal(inflater, R.layout.detail_referral_amount, root, attachToRoot, component);
  }

  @NonNull
  public static DetailReferralAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailReferralAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the new root gets no layout params from a container,
    // and the caller must add it somewhere.
    return ViewDataBinding.<DetailReferralAmountBinding>inflateInternal(inflater, R.layout.detail_referral_amount, null, false, component);
  }

  public static DetailReferralAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailReferralAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id. The cast holds only when the view was
    // inflated from detail_referral_amount.
    return (DetailReferralAmountBinding)bind(component, view, R.layout.detail_referral_amount);
  }
}
