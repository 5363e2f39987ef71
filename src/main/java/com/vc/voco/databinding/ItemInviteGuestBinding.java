/*
 * Gives typed access to five views of the item_invite_guest layout: two buttons, a recycler view
 * for guest icons and two linear-layout sections. The constructor fixes these as final fields.
 * Static factories either inflate the layout or attach to a view inflated from it. The short
 * inflate and bind overloads use the default binding component and forward to deprecated overloads
 * that take it explicitly. All of them reach the data binding base class with the layout id, which
 * builds the concrete subclass.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class ItemInviteGuestBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonInviteGuest;

  @NonNull
  public final RecyclerView guestIconRecyclerView;

  @NonNull
  public final LinearLayout guestInfoSection;

  @NonNull
  public final LinearLayout updateGuestListSection;

  @NonNull
  public final Button updateGuestsListButton;

  /**
   * Subclasses must pass the five views in this parameter order, which differs from their slot
   * order in the lookup array.
   */
  protected ItemInviteGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonInviteGuest, RecyclerView guestIconRecyclerView, LinearLayout guestInfoSection,
      LinearLayout updateGuestListSection, Button updateGuestsListButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonInviteGuest = buttonInviteGuest;
    this.guestIconRecyclerView = guestIconRecyclerView;
    this.guestInfoSection = guestInfoSection;
    this.updateGuestListSection = updateGuestListSection;
    this.updateGuestsListButton = updateGuestsListButton;
  }

  @NonNull
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteGuestBinding>inflateInternal(inflater, R.layout.item_invite_guest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and not attached, so the caller adds the returned root view where it is needed.
    return ViewDataBinding.<ItemInviteGuestBinding>inflateInternal(inflater, R.layout.item_invite_guest, null, false, component);
  }

  public static ItemInviteGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup goes by the item_invite_guest layout id, so the view is expected to be that
    // layout's root.
    return (ItemInviteGuestBinding)bind(component, view, R.layout.item_invite_guest);
  }
}
