/*
 * Exposes the nine views of the text-code screen in fragment_text_code as non-null final fields.
 * These are the back arrow, code input and its error text, header and instruction texts, continue
 * button, two resend views and a resend message. A subclass supplies the views once, through the
 * protected constructor. The static inflate overloads reach ViewDataBinding.inflateInternal with
 * the fragment_text_code id, the bind overloads reach ViewDataBinding.bind, and the shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class FragmentTextCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentBackArrow;

  @NonNull
  public final EditText fragmentCodeInput;

  @NonNull
  public final TextView fragmentCodeInputError;

  @NonNull
  public final TextView fragmentCodeTextedHeader;

  @NonNull
  public final TextView fragmentCodeTextedInstructions;

  @NonNull
  public final Button fragmentContinueButton;

  /**
   * fragmentResendCode and fragmentResendVerification are typed as plain View, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View fragmentResendCode;

  @NonNull
  public final View fragmentResendVerification;

  @NonNull
  public final TextView fragmentVerificationResendMessage;

  /**
   * Nine views in a fixed order that differs from the layout's slot order; passing them out of
   * order would leave fields holding the wrong widgets, and a mismatched type would fail when
   * cast.
   */
  protected FragmentTextCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentBackArrow, EditText fragmentCodeInput, TextView fragmentCodeInputError,
      TextView fragmentCodeTextedHeader, TextView fragmentCodeTextedInstructions,
      Button fragmentContinueButton, View fragmentResendCode, View fragmentResendVerification,
      TextView fragmentVerificationResendMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBackArrow = fragmentBackArrow;
    this.fragmentCodeInput = fragmentCodeInput;
    this.fragmentCodeInputError = fragmentCodeInputError;
    this.fragmentCodeTextedHeader = fragmentCodeTextedHeader;
    this.fragmentCodeTextedInstructions = fragmentCodeTextedInstructions;
    this.fragmentContinueButton = fragmentContinueButton;
    this.fragmentResendCode = fragmentResendCode;
    this.fragmentResendVerification = fragmentResendVerification;
    this.fragmentVerificationResendMessage = fragmentVerificationResendMessage;
  }

  @NonNull
  public static FragmentTextCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root, if non-null, only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_text_code and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<FragmentTextCodeBinding>inflateInternal(inflater, R.layout.fragment_text_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so the caller is responsible for attaching it.
    return ViewDataBinding.<FragmentTextCodeBinding>inflateInternal(inflater, R.layout.fragment_text_code, null, false, component);
  }

  public static FragmentTextCodeBinding bind(@NonNull View view) {
    // Uses whatever default component DataBindingUtil holds, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_text_code.
    return (FragmentTextCodeBinding)bind(component, view, R.layout.fragment_text_code);
  }
}
