/*
 * Exposes five views of the phone-number login layout, among them the back arrow, the continue
 * button, the header, the number input and its error text, plus static factories to create the
 * binding. The inflate overloads call ViewDataBinding.inflateInternal with
 * fragment_login_phone_number and the bind overloads call ViewDataBinding.bind with that id. The
 * concrete subclass supplies all five views through the protected constructor, whose parameter
 * order differs from their slot order in the mapped array.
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

public abstract class FragmentLoginPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentLoginBackArrow;

  @NonNull
  public final Button fragmentLoginContinueButton;

  @NonNull
  public final TextView fragmentLoginLoginHeader;

  /**
   * An EditText, so callers read the typed number from here; the separate error TextView next to
   * it shows feedback.
   */
  @NonNull
  public final EditText fragmentLoginNumberInput;

  @NonNull
  public final TextView fragmentLoginNumberInputError;

  /**
   * The subclass passes 0 for _localFieldCount because nothing here is observed.
   */
  protected FragmentLoginPhoneNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView fragmentLoginBackArrow, Button fragmentLoginContinueButton,
      TextView fragmentLoginLoginHeader, EditText fragmentLoginNumberInput,
      TextView fragmentLoginNumberInputError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLoginBackArrow = fragmentLoginBackArrow;
    this.fragmentLoginContinueButton = fragmentLoginContinueButton;
    this.fragmentLoginLoginHeader = fragmentLoginLoginHeader;
    this.fragmentLoginNumberInput = fragmentLoginNumberInput;
    this.fragmentLoginNumberInputError = fragmentLoginNumberInputError;
  }

  @NonNull
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; if attachToRoot is true, the inflated view is added to it.
    return ViewDataBinding.<FragmentLoginPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_login_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller adds the root wherever it is needed.
    return ViewDataBinding.<FragmentLoginPhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_login_phone_number, null, false, component);
  }

  public static FragmentLoginPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_login_phone_number yields this type; other layouts break
    // the cast.
    return (FragmentLoginPhoneNumberBinding)bind(component, view, R.layout.fragment_login_phone_number);
  }
}
