/*
 * Holds typed references to the views of the bottom_sheet_guest_invite_modify layout. Next to the
 * booking status and details shared with the other invite sheets, it adds a time message section
 * with an icon and text, a notifyGuest button, done and getHelp texts, and three guidelines. The
 * inflate overloads create the tree from that resource, and bind wraps an existing tree. Both
 * reach the protected constructor through ViewDataBinding, which sets every field once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetGuestInviteModifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookingCapacity;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final ConstraintLayout bookingDetailsSection;

  /**
   * Here circularStatus is an ImageView, unlike the plain View of the same name in the confirmed
   * and declined sheets, so code shared across the sheets cannot assume one type.
   */
  @NonNull
  public final ImageView circularStatus;

  /**
   * done is a TextView, not a Button, so click handling uses View.setOnClickListener.
   */
  @NonNull
  public final TextView done;

  @NonNull
  public final TextView getHelp;

  @NonNull
  public final ImageView guestInfoIcon;

  /**
   * Guidelines are invisible layout anchors, and code can move them through Guideline methods such
   * as setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineOne;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextView invitationStatus;

  @NonNull
  public final Button notifyGuest;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final ConstraintLayout timeMessageSection;

  /**
   * Arguments are stored in parameter order, and the concrete subclass passes 0 local fields
   * because nothing here is observed.
   */
  protected BottomSheetGuestInviteModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookingCapacity, TextView bookingDate,
      ConstraintLayout bookingDetailsSection, ImageView circularStatus, TextView done,
      TextView getHelp, ImageView guestInfoIcon, Guideline guidelineOne, Guideline guidelineSecond,
      Guideline guidelineThird, TextView infoMessage, TextView invitationStatus,
      Button notifyGuest, TextView restaurantName, ConstraintLayout timeMessageSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingCapacity = bookingCapacity;
    this.bookingDate = bookingDate;
    this.bookingDetailsSection = bookingDetailsSection;
    this.circularStatus = circularStatus;
    this.done = done;
    this.getHelp = getHelp;
    this.guestInfoIcon = guestInfoIcon;
    this.guidelineOne = guidelineOne;
    this.guidelineSecond = guidelineSecond;
    this.guidelineThird = guidelineThird;
    this.infoMessage = infoMessage;
    this.invitationStatus = invitationStatus;
    this.notifyGuest = notifyGuest;
    this.restaurantName = restaurantName;
    this.timeMessageSection = timeMessageSection;
  }

  @NonNull
  public static BottomSheetGuestInviteModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false creates the root detached, without container layout params.
    return ViewDataBinding.<BottomSheetGuestInviteModifyBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite_modify, null, false, component);
  }

  @NonNull
  public static BottomSheetGuestInviteModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGuestInviteModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the root is returned unattached.
    return ViewDataBinding.<BottomSheetGuestInviteModifyBinding>inflateInternal(inflater, R.layout.bottom_sheet_guest_invite_modify, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGuestInviteModifyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGuestInviteModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from bottom_sheet_guest_invite_modify, the same id the inflate overloads
    // use.
    return (BottomSheetGuestInviteModifyBinding)bind(component, view, R.layout.bottom_sheet_guest_invite_modify);
  }
}
