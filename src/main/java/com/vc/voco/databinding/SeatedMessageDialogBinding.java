/*
 * Declares the binding type for the seated_message_dialog layout: a title, a message, a divider
 * view and two text views used as buttons, all public final fields. Static inflate overloads
 * funnel into inflateInternal with that layout id, and bind overloads attach to a view that is
 * already inflated. Overloads without a component argument supply DataBindingUtil's default.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class SeatedMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final View messageDivider;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in alphabetical field order. This differs from the order in which the subclass
   * maps the views, so each argument must land in its named field.
   */
  protected SeatedMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, View messageDivider, TextView negativeButton, TextView positiveButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.messageDivider = messageDivider;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @NonNull
  public static SeatedMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeatedMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root is used only for
    // layout parameters.
    return ViewDataBinding.<SeatedMessageDialogBinding>inflateInternal(inflater, R.layout.seated_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SeatedMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeatedMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the root is returned unattached.
    return ViewDataBinding.<SeatedMessageDialogBinding>inflateInternal(inflater, R.layout.seated_message_dialog, null, false, component);
  }

  public static SeatedMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeatedMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for this layout id on the given view to this type.
    return (SeatedMessageDialogBinding)bind(component, view, R.layout.seated_message_dialog);
  }
}
