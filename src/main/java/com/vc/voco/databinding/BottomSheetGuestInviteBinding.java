/*
 * Gives typed access to the guest-invite bottom sheet: two buttons, two text views and a nested
 * SeatedPickerViewBinding for the booking detail part. Static inflate overloads build the tree
 * from the bottom_sheet_guest_invite layout through inflateInternal. Bind overloads wrap a tree
 * that is already inflated. Either way the concrete binding comes back cast to this type, with
 * DataBindingUtil's default component used when none is given.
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

public abstract class BottomSheetGuestInviteBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final Button buttonDecline;

  @NonNull
  public final TextView invitingMessage;

  @NonNull
  public final TextView restaurantName;

  /**
   * A binding in its own right rather than a plain view, so callers reach the picker's views
   * through this object's fields.
   */
  @NonNull
  public final SeatedPickerViewBinding viewBookingDetail;

  /**
   * Subclasses supply the nested binding already built, so this constructor only stores it next to
   * the plain views.
   */
  protected BottomSheetGuestInviteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonConfirm, Button buttonDecline, TextView invitingMessage,
      TextView restaurantName, SeatedPickerViewBinding viewBookingDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonConfirm = buttonConfirm;
    this.buttonDecline = buttonDecline;
    this.invitingMessage = invitingMessage;
    this.restaurantName = restaurantName;
    this.viewBookingDetail = viewBookingDetail;
  }

  @NonNull
  public static BottomSheetGuestInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout params; attachToRoot decides whether the inflated view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id matches the fields above; the component overloads are marked deprecated.
    return ViewDataBinding.<BottomSheetGuestInviteBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuestInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<BottomSheetGuestInviteBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite, null, false, component);
  }

  public static BottomSheetGuestInviteBinding bind(@NonNull View view) {
    // Wraps an existing tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGuestInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the guest invite layout.
    return (BottomSheetGuestInviteBinding)bind(component, view, R.layout.bottom_sheet_guest_invite);
  }
}
