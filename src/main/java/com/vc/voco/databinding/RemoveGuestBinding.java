/*
 * Gives typed access to the remove-guest layout: a close container, a message text view and a
 * remove view. Its static inflate and bind overloads create or attach an instance for layout
 * remove_guest. The short forms add DataBindingUtil's default component and forward to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class RemoveGuestBinding extends ViewDataBinding {
  /**
   * close is a ConstraintLayout, so it is a container, not a button.
   */
  @NonNull
  public final ConstraintLayout close;

  @NonNull
  public final TextView message;

  /**
   * remove is typed as plain View, so only View members such as click listeners and visibility are
   * available on it without a cast.
   */
  @NonNull
  public final View remove;

  /**
   * RemoveGuestBindingImpl supplies the views in this order, close, message, remove, with 0 for
   * _localFieldCount.
   */
  protected RemoveGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout close, TextView message, View remove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.message = message;
    this.remove = remove;
  }

  @NonNull
  public static RemoveGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates remove_guest and binds it in one step, using the component given.
    return ViewDataBinding.<RemoveGuestBinding>inflateInternal(inflater, R.layout.remove_guest, root, attachToRoot, component);
  }

  @NonNull
  public static RemoveGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoveGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false.
    return ViewDataBinding.<RemoveGuestBinding>inflateInternal(inflater, R.layout.remove_guest, null, false, component);
  }

  public static RemoveGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoveGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated remove_guest layout.
    return (RemoveGuestBinding)bind(component, view, R.layout.remove_guest);
  }
}
