package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class ItemInviteGuestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView guestIconRecyclerView;

  protected ItemInviteGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView guestIconRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestIconRecyclerView = guestIconRecyclerView;
  }

  @NonNull
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    return ViewDataBinding.<ItemInviteGuestBinding>inflateInternal(inflater, R.layout.item_invite_guest, null, false, component);
  }

  public static ItemInviteGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteGuestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInviteGuestBinding)bind(component, view, R.layout.item_invite_guest);
  }
}
