/*
 * Gives typed access to the how_to_redeem_code_view layout and its WebView. Callers get an
 * instance either by inflating through one of the inflate overloads or by wrapping an existing
 * view with bind. Each overload without a component uses DataBindingUtil's default component and
 * forwards to the matching overload that takes one. The final step is always ViewDataBinding,
 * keyed by the layout id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class HowToRedeemCodeViewBinding extends ViewDataBinding {
  /**
   * Holds the WebView mapped from the howToRedeem id, assigned once in the constructor.
   */
  @NonNull
  public final WebView howToRedeem;

  protected HowToRedeemCodeViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView howToRedeem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howToRedeem = howToRedeem;
  }

  /**
   * root may be null. If attachToRoot is false, root is only used as a parent reference and
   * nothing is attached.
   */
  @NonNull
  public static HowToRedeemCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowToRedeemCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding from the layout id, and the result is typed to
    // this class.
    return ViewDataBinding.<HowToRedeemCodeViewBinding>inflateInternal(inflater, R.layout.how_to_redeem_code_view, root, attachToRoot, component);
  }

  @NonNull
  public static HowToRedeemCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, so the view is inflated with no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HowToRedeemCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave adding the root to a view tree to the caller.
    return ViewDataBinding.<HowToRedeemCodeViewBinding>inflateInternal(inflater, R.layout.how_to_redeem_code_view, null, false, component);
  }

  public static HowToRedeemCodeViewBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HowToRedeemCodeViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which concrete binding to build around view.
    return (HowToRedeemCodeViewBinding)bind(component, view, R.layout.how_to_redeem_code_view);
  }
}
