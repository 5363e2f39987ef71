/*
 * Exposes the booking list's RecyclerView and the back TextView of the select-booking bottom
 * sheet; a subclass sets both once through the protected constructor. The static inflate and bind
 * overloads all resolve to R.layout.bottom_sheet_select_booking. The short forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take a component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetSelectBookingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewBack;

  protected BottomSheetSelectBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView textViewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textViewBack = textViewBack;
  }

  /**
   * attachToRoot true adds the inflated sheet to root; false only uses root for layout parameters.
   * root may be null.
   */
  @NonNull
  public static BottomSheetSelectBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSelectBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectBookingBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_booking, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root view is unattached.
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectBookingBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_booking, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the overload below casts whatever
   * ViewDataBinding.bind returns to this type.
   */
  public static BottomSheetSelectBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSelectBookingBinding)bind(component, view, R.layout.bottom_sheet_select_booking);
  }
}
