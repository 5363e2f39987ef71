/*
 * Declares the binding type for the invite guest option list, exposing its get-directions row, its
 * add-to-calendar row and a plain view. Overloads without a component delegate to variants that
 * pass DataBindingUtil's default component. Those variants then call inflateInternal or bind to
 * produce the concrete binding for list_option_invite_guest.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ListOptionInviteGuestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutAddToCalendar;

  @NonNull
  public final LinearLayout linearLayoutGetDirection;

  @NonNull
  public final View view;

  /**
   * The two LinearLayout parameters share a type, so callers must pass add-to-calendar before
   * get-directions. Otherwise the fields are silently swapped.
   */
  protected ListOptionInviteGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutAddToCalendar, LinearLayout linearLayoutGetDirection, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutAddToCalendar = linearLayoutAddToCalendar;
    this.linearLayoutGetDirection = linearLayoutGetDirection;
    this.view = view;
  }

  @NonNull
  public static ListOptionInviteGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOptionInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached root that the caller must add to a parent itself.
    return ViewDataBinding.<ListOptionInviteGuestBinding>inflateInternal(inflater, R.layout.list_option_invite_guest, null, false, component);
  }

  @NonNull
  public static ListOptionInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOptionInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only shapes the layout parameters and the
    // view stays unattached.
    return ViewDataBinding.<ListOptionInviteGuestBinding>inflateInternal(inflater, R.layout.list_option_invite_guest, root, attachToRoot, component);
  }

  public static ListOptionInviteGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListOptionInviteGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from list_option_invite_guest and narrows the result to this
    // type.
    return (ListOptionInviteGuestBinding)bind(component, view, R.layout.list_option_invite_guest);
  }
}
