/*
 * Exposes the login/sign-up Button of the get-started layout and the static factories that create
 * this binding. Inflating routes through ViewDataBinding.inflateInternal and binding through
 * ViewDataBinding.bind, both with fragment_get_started. The concrete subclass passes the Button in
 * through the protected constructor.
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

public abstract class FragmentGetStartedBinding extends ViewDataBinding {
  @NonNull
  public final Button loginSignUpButton;

  /**
   * The subclass passes 0 for _localFieldCount; nothing here is observed.
   */
  protected FragmentGetStartedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginSignUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginSignUpButton = loginSignUpButton;
  }

  @NonNull
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGetStartedBinding>inflateInternal(inflater, R.layout.fragment_get_started, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root to a container.
    return ViewDataBinding.<FragmentGetStartedBinding>inflateInternal(inflater, R.layout.fragment_get_started, null, false, component);
  }

  public static FragmentGetStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetStartedBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_get_started, since the cast depends on that
    // layout id.
    return (FragmentGetStartedBinding)bind(component, view, R.layout.fragment_get_started);
  }
}
