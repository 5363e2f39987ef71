/*
 * Exposes the continue button and sub-header TextView of fragment_time_to_eat as non-null final
 * fields, assigned once through the protected constructor. The static inflate overloads go to
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads go to
 * ViewDataBinding.bind. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent.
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

public abstract class FragmentTimeToEatBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentContinueButton;

  @NonNull
  public final TextView fragmentSubHeader;

  /**
   * The button comes before the sub-header; a subclass must pass its mapped views in this order.
   */
  protected FragmentTimeToEatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fragmentContinueButton, TextView fragmentSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContinueButton = fragmentContinueButton;
    this.fragmentSubHeader = fragmentSubHeader;
  }

  @NonNull
  public static FragmentTimeToEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeToEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeToEatBinding>inflateInternal(inflater, R.layout.fragment_time_to_eat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTimeToEatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeToEatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree is returned detached.
    return ViewDataBinding.<FragmentTimeToEatBinding>inflateInternal(inflater, R.layout.fragment_time_to_eat, null, false, component);
  }

  public static FragmentTimeToEatBinding bind(@NonNull View view) {
    // Delegates to the component overload with DataBindingUtil's current default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeToEatBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view tree inflated from fragment_time_to_eat.
    return (FragmentTimeToEatBinding)bind(component, view, R.layout.fragment_time_to_eat);
  }
}
