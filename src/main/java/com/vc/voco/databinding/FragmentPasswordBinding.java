/*
 * Provides typed references to the seven views of the fragment_password layout and static
 * factories for the binding. The views include a TextInputLayout for the password, an error
 * TextView, a back-arrow image and a continue button. Inflate and bind calls lacking a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads use
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_password and
 * return a concrete subclass.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.vc.voco.R;

public abstract class FragmentPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView fragmentBackArrow;

  @NonNull
  public final Button fragmentContinueButton;

  @NonNull
  public final TextView fragmentForgotPassword;

  /**
   * This is the TextInputLayout wrapper, not the text field itself; the entered text is read
   * through its getEditText(), which can return null if the layout holds no EditText.
   */
  @NonNull
  public final TextInputLayout fragmentPassword;

  @NonNull
  public final TextView fragmentPasswordHeader;

  /**
   * Declared as a plain View, so only View methods such as visibility and click listeners are
   * available without a cast.
   */
  @NonNull
  public final View fragmentResetPassword;

  /**
   * Three parameters are TextViews, so the order error, forgot-password, header must match the
   * subclass's arguments exactly, or the fields point at the wrong views without any error.
   */
  protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView error, ImageView fragmentBackArrow, Button fragmentContinueButton,
      TextView fragmentForgotPassword, TextInputLayout fragmentPassword,
      TextView fragmentPasswordHeader, View fragmentResetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.fragmentBackArrow = fragmentBackArrow;
    this.fragmentContinueButton = fragmentContinueButton;
    this.fragmentForgotPassword = fragmentForgotPassword;
    this.fragmentPassword = fragmentPassword;
    this.fragmentPasswordHeader = fragmentPasswordHeader;
    this.fragmentResetPassword = fragmentResetPassword;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
  }

  public static FragmentPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPasswordBinding)bind(component, view, R.layout.fragment_password);
  }
}
