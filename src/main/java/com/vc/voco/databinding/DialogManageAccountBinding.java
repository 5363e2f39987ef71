/*
 * Declares typed handles for an account form with email and phone inputs, a save button and three
 * text views, plus factories that inflate or attach R.layout.dialog_manage_account. The subclass
 * finds the views and passes them to the protected constructor, which stores them. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

/**
 * Six public final fields give direct, typed access to the form's views once the binding exists.
 */
public abstract class DialogManageAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSaveChanges;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPhoneNumber;

  @NonNull
  public final TextView textViewCancel;

  /**
   * The view is a TextView, not a Button, so any click handling has to be set on it directly.
   */
  @NonNull
  public final TextView textViewDeleteAccount;

  /**
   * A TextView kept as a field so callers can write messages into it; it is not bound to any
   * expression here.
   */
  @NonNull
  public final TextView textViewError;

  /**
   * The arguments arrive in this order from the subclass, which reads each one from its own mapped
   * slot.
   */
  protected DialogManageAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSaveChanges, EditText editTextEmail, EditText editTextPhoneNumber,
      TextView textViewCancel, TextView textViewDeleteAccount, TextView textViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSaveChanges = buttonSaveChanges;
    this.editTextEmail = editTextEmail;
    this.editTextPhoneNumber = editTextPhoneNumber;
    this.textViewCancel = textViewCancel;
    this.textViewDeleteAccount = textViewDeleteAccount;
    this.textViewError = textViewError;
  }

  @NonNull
  public static DialogManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is returned
    // detached.
    return ViewDataBinding.<DialogManageAccountBinding>inflateInternal(inflater, R.layout.dialog_manage_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned tree is detached and its root layout parameters are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach are fixed for this overload.
    return ViewDataBinding.<DialogManageAccountBinding>inflateInternal(inflater, R.layout.dialog_manage_account, null, false, component);
  }

  public static DialogManageAccountBinding bind(@NonNull View view) {
    // Works only on the root of an already inflated dialog_manage_account layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogManageAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding for this layout id being a subclass of this type.
    return (DialogManageAccountBinding)bind(component, view, R.layout.dialog_manage_account);
  }
}
