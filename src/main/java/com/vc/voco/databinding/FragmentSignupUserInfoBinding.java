/*
 * Holds the seven views of the sign-up details layout: the first name, last name, email and
 * password TextInputLayouts, the sign-up button, and two TextViews (the promo/referral text and
 * tvDisclaimer). A subclass supplies these views once, through the protected constructor, and they
 * cannot be reassigned afterwards. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with fragment_signup_user_info, and the bind overloads reach
 * ViewDataBinding.bind with the same id. The overloads without a component argument use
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

import com.google.android.material.textfield.TextInputLayout;
import com.vc.voco.R;

public abstract class FragmentSignupUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentSignupButton;

  @NonNull
  public final TextInputLayout fragmentSignupEmail;

  @NonNull
  public final TextInputLayout fragmentSignupFirstName;

  @NonNull
  public final TextInputLayout fragmentSignupLastName;

  @NonNull
  public final TextInputLayout fragmentSignupPassword;

  @NonNull
  public final TextView fragmentSignupPromoReferral;

  @NonNull
  public final TextView tvDisclaimer;

  /**
   * The parameter order is fixed and differs from the order of the layout's id slots; a subclass
   * must pass each view in the position named here, or the fields will hold the wrong widgets.
   */
  protected FragmentSignupUserInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button fragmentSignupButton, TextInputLayout fragmentSignupEmail,
      TextInputLayout fragmentSignupFirstName, TextInputLayout fragmentSignupLastName,
      TextInputLayout fragmentSignupPassword, TextView fragmentSignupPromoReferral,
      TextView tvDisclaimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentSignupButton = fragmentSignupButton;
    this.fragmentSignupEmail = fragmentSignupEmail;
    this.fragmentSignupFirstName = fragmentSignupFirstName;
    this.fragmentSignupLastName = fragmentSignupLastName;
    this.fragmentSignupPassword = fragmentSignupPassword;
    this.fragmentSignupPromoReferral = fragmentSignupPromoReferral;
    this.tvDisclaimer = tvDisclaimer;
  }

  @NonNull
  public static FragmentSignupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component-taking overload, so both share one path into inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding bound to it, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentSignupUserInfoBinding>inflateInternal(inflater, R.layout.fragment_signup_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree without parent layout
    // parameters; the caller attaches it.
    return ViewDataBinding.<FragmentSignupUserInfoBinding>inflateInternal(inflater, R.layout.fragment_signup_user_info, null, false, component);
  }

  public static FragmentSignupUserInfoBinding bind(@NonNull View view) {
    // Uses the default component; a null default means no custom binding component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignupUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_signup_user_info.
    return (FragmentSignupUserInfoBinding)bind(component, view, R.layout.fragment_signup_user_info);
  }
}
