/*
 * Holds typed references to the views of the notifications dialog layout, including a
 * pull-to-refresh container wrapping a list, an alert area with an icon and message, a back text,
 * and a progress image. The static inflate overloads create the views from
 * R.layout.notifications_dialog, and the bind overloads wrap a view tree already inflated from it.
 * Overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overload that calls ViewDataBinding. The concrete subclass finds the views and
 * passes them to the protected constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vc.voco.R;

public abstract class NotificationsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout alertDialog;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final ImageView alertSettingIcon;

  @NonNull
  public final ConstraintLayout notificationsPreferences;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final RecyclerView recyclerViewNotificationsPreferences;

  @NonNull
  public final TextView textViewBack;

  /**
   * Each view is stored once in a final field, so callers reach the dialog's views through these
   * references instead of looking up ids. The first three parameters are passed to ViewDataBinding
   * unchanged.
   */
  protected NotificationsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout alertDialog, TextView alertMessage, ImageView alertSettingIcon,
      ConstraintLayout notificationsPreferences, ImageView progressBar,
      SwipeRefreshLayout pullToRefresh, RecyclerView recyclerViewNotificationsPreferences,
      TextView textViewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDialog = alertDialog;
    this.alertMessage = alertMessage;
    this.alertSettingIcon = alertSettingIcon;
    this.notificationsPreferences = notificationsPreferences;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerViewNotificationsPreferences = recyclerViewNotificationsPreferences;
    this.textViewBack = textViewBack;
  }

  @NonNull
  public static NotificationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call. Passing attachToRoot false means the parent
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.notifications_dialog and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<NotificationsDialogBinding>inflateInternal(inflater, R.layout.notifications_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither given a parent nor attached, so the caller must place it in a container
    // or dialog.
    return ViewDataBinding.<NotificationsDialogBinding>inflateInternal(inflater, R.layout.notifications_dialog, null, false, component);
  }

  public static NotificationsDialogBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library creates for the given view, and the cast
    // returns it as this type.
    return (NotificationsDialogBinding)bind(component, view, R.layout.notifications_dialog);
  }
}
