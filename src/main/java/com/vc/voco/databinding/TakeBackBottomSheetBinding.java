/*
 * Abstract view holder for the take_back_bottom_sheet layout. It exposes the layout's two text
 * views and three buttons as final fields, and offers static factories that either inflate the
 * layout or bind a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, so the concrete
 * instance comes from the data binding library's layout mapping, not from this class.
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

public abstract class TakeBackBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final Button remindButton;

  @NonNull
  public final Button takeBackButton;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores views that a subclass has already located. The local field count goes up to
   * ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected TakeBackBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, TextView descriptionText, Button remindButton, Button takeBackButton,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.remindButton = remindButton;
    this.takeBackButton = takeBackButton;
    this.titleText = titleText;
  }

  @NonNull
  public static TakeBackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks up whatever default component DataBindingUtil currently holds and defers to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeBackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. With a null root, no parent is
    // present to supply layout params.
    return ViewDataBinding.<TakeBackBottomSheetBinding>inflateInternal(inflater, R.layout.take_back_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static TakeBackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TakeBackBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attach set to false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<TakeBackBottomSheetBinding>inflateInternal(inflater, R.layout.take_back_bottom_sheet, null, false, component);
  }

  /**
   * Expects view to be the root of a take_back_bottom_sheet layout that was inflated elsewhere.
   */
  public static TakeBackBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeBackBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a plain ViewDataBinding, hence the downcast to this type.
    return (TakeBackBottomSheetBinding)bind(component, view, R.layout.take_back_bottom_sheet);
  }
}
