/*
 * Declares the typed handle for the update_guest_icon layout: two views exposed directly and five
 * bindable values. The values are whether the guest is the current user, name, initials, status,
 * and a pending-removal marker. Their setters are abstract, so the implementation stores each
 * value, marks it dirty and rebinds. The static inflate and bind methods all resolve to the same
 * layout resource, and the non-deprecated ones fill in the default binding component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class UpdateGuestIconBinding extends ViewDataBinding {
  @NonNull
  public final View circle;

  @NonNull
  public final TextView nameText;

  /**
   * The implementation treats null as false when it unboxes this value for binding. The same holds
   * for mToBeRemoved.
   */
  @Bindable
  protected Boolean mIsMe;

  @Bindable
  protected String mName;

  @Bindable
  protected String mInitials;

  @Bindable
  protected String mStatus;

  @Bindable
  protected Boolean mToBeRemoved;

  /**
   * Only a subclass calls this, once the view tree is mapped, and the views arrive already cast
   * from the mapped slots.
   */
  protected UpdateGuestIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View circle, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.nameText = nameText;
  }

  public abstract void setIsMe(@Nullable Boolean isMe);

  @Nullable
  public Boolean getIsMe() {
    return mIsMe;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setInitials(@Nullable String initials);

  @Nullable
  public String getInitials() {
    return mInitials;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  public abstract void setToBeRemoved(@Nullable Boolean toBeRemoved);

  @Nullable
  public Boolean getToBeRemoved() {
    return mToBeRemoved;
  }

  /**
   * With attachToRoot false, root still supplies layout parameters, but the inflated view is not
   * added to it.
   */
  @NonNull
  public static UpdateGuestIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateGuestIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpdateGuestIconBinding>inflateInternal(inflater, R.layout.update_guest_icon, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateGuestIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateGuestIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateGuestIconBinding>inflateInternal(inflater, R.layout.update_guest_icon, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  @NonNull
  public static UpdateGuestIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateGuestIconBinding bind(@NonNull View view, @Nullable Object component) {
    return (UpdateGuestIconBinding)bind(component, view, R.layout.update_guest_icon);
  }
}
