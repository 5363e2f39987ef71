/*
 * Exposes one view from fragment_splash_screen_variant_2, loginSignUpButtonVariant2, as a non-null
 * final field, and provides static factories for the binding. The inflate overloads lead to
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads lead to
 * ViewDataBinding.bind. The overloads that omit the component use DataBindingUtil's default
 * component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class FragmentSplashScreenVariant2Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View loginSignUpButtonVariant2;

  protected FragmentSplashScreenVariant2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View loginSignUpButtonVariant2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginSignUpButtonVariant2 = loginSignUpButtonVariant2;
  }

  @NonNull
  public static FragmentSplashScreenVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashScreenVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSplashScreenVariant2Binding>inflateInternal(inflater, R.layout.fragment_splash_screen_variant_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplashScreenVariant2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSplashScreenVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // somewhere.
    return ViewDataBinding.<FragmentSplashScreenVariant2Binding>inflateInternal(inflater, R.layout.fragment_splash_screen_variant_2, null, false, component);
  }

  public static FragmentSplashScreenVariant2Binding bind(@NonNull View view) {
    // Routes through the component overload with DataBindingUtil's current default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplashScreenVariant2Binding bind(@NonNull View view, @Nullable Object component) {
    // Correct only for a view whose tree came from fragment_splash_screen_variant_2.
    return (FragmentSplashScreenVariant2Binding)bind(component, view, R.layout.fragment_splash_screen_variant_2);
  }
}
