/*
 * Declares the views of the bottom_sheet_guest_invite_cancel layout as public final fields: four
 * text views for booking details and two views typed only as View. Static inflate overloads build
 * that layout through inflateInternal. Bind overloads wrap an existing tree, and both paths return
 * the concrete binding cast to this type. The overloads that take no component fall back to
 * DataBindingUtil's default component.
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

public abstract class BottomSheetGuestInviteCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingCapacity;

  @NonNull
  public final TextView bookingDate;

  /**
   * Typed as a plain View, so callers can set click listeners on it but no text.
   */
  @NonNull
  public final View done;

  /**
   * Also typed as a plain View, so only View methods are available through this field.
   */
  @NonNull
  public final View getHelp;

  @NonNull
  public final TextView notifyGuest;

  @NonNull
  public final TextView restaurantName;

  /**
   * Subclasses pass the six views in field order; each is stored once and never reassigned.
   */
  protected BottomSheetGuestInviteCancelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookingCapacity, TextView bookingDate, View done, View getHelp,
      TextView notifyGuest, TextView restaurantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingCapacity = bookingCapacity;
    this.bookingDate = bookingDate;
    this.done = done;
    this.getHelp = getHelp;
    this.notifyGuest = notifyGuest;
    this.restaurantName = restaurantName;
  }

  @NonNull
  public static BottomSheetGuestInviteCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout params, and attachToRoot decides whether the new view joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id ties the result to these six fields; the component overloads are marked
    // deprecated.
    return ViewDataBinding.<BottomSheetGuestInviteCancelBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuestInviteCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params get no container to resolve against.
    return ViewDataBinding.<BottomSheetGuestInviteCancelBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite_cancel, null, false, component);
  }

  public static BottomSheetGuestInviteCancelBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated rather than creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGuestInviteCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only when the view was inflated from this layout.
    return (BottomSheetGuestInviteCancelBinding)bind(component, view, R.layout.bottom_sheet_guest_invite_cancel);
  }
}
