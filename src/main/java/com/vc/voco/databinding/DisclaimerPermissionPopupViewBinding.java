/*
 * Declares typed handles for a popup with a title, a description, allow and dismiss buttons and a
 * close image, plus factories that inflate or attach R.layout.disclaimer_permission_popup_view.
 * The subclass finds the five views and passes them to the protected constructor. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one.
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

import com.vc.voco.R;

/**
 * Five public final fields give typed access to the popup's views.
 */
public abstract class DisclaimerPermissionPopupViewBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAllow;

  @NonNull
  public final Button buttonDismiss;

  /**
   * The close control is an ImageView, so it has no built-in button styling.
   */
  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The subclass passes the views in this parameter order, each cast from the slot the id map
   * gives it.
   */
  protected DisclaimerPermissionPopupViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonAllow, Button buttonDismiss, ImageView imageViewClose,
      TextView textViewDescription, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAllow = buttonAllow;
    this.buttonDismiss = buttonDismiss;
    this.imageViewClose = imageViewClose;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static DisclaimerPermissionPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisclaimerPermissionPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the tree only if attachToRoot is true.
    return ViewDataBinding.<DisclaimerPermissionPopupViewBinding>inflateInternal(inflater, R.layout.disclaimer_permission_popup_view, root, attachToRoot, component);
  }

  @NonNull
  public static DisclaimerPermissionPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the popup's root layout parameters are not applied until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisclaimerPermissionPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is always detached, so the caller must place it in a window or container.
    return ViewDataBinding.<DisclaimerPermissionPopupViewBinding>inflateInternal(inflater, R.layout.disclaimer_permission_popup_view, null, false, component);
  }

  public static DisclaimerPermissionPopupViewBinding bind(@NonNull View view) {
    // Works only on the root of a layout already inflated from disclaimer_permission_popup_view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisclaimerPermissionPopupViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this layout id extends this type.
    return (DisclaimerPermissionPopupViewBinding)bind(component, view, R.layout.disclaimer_permission_popup_view);
  }
}
