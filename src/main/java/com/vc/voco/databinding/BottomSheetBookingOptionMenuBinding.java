/*
 * Declares the binding for the option-menu bottom sheet, with four public fields: the save row
 * views and an included option-menu button layout. Its static factories either inflate the layout
 * resource or attach to a view that is already inflated. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with bottom_sheet_booking_option_menu, and a subclass supplies the field
 * values.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetBookingOptionMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSave;

  /**
   * Holds the binding of the included list_option_menu_button layout rather than a view, so the
   * included views are reached through it.
   */
  @NonNull
  public final ListOptionMenuButtonBinding layoutOptionsMenu;

  @NonNull
  public final LinearLayout linearLayoutSave;

  @NonNull
  public final TextView textViewSave;

  /**
   * Each field is set once here; the local field count goes to the base class, which sizes its
   * per-field observers from it.
   */
  protected BottomSheetBookingOptionMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewSave, ListOptionMenuButtonBinding layoutOptionsMenu,
      LinearLayout linearLayoutSave, TextView textViewSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSave = imageViewSave;
    this.layoutOptionsMenu = layoutOptionsMenu;
    this.linearLayoutSave = linearLayoutSave;
    this.textViewSave = textViewSave;
  }

  @NonNull
  public static BottomSheetBookingOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBookingOptionMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_option_menu, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBookingOptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<BottomSheetBookingOptionMenuBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_option_menu, null, false, component);
  }

  public static BottomSheetBookingOptionMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBookingOptionMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id and casts it to the declared
    // type.
    return (BottomSheetBookingOptionMenuBinding)bind(component, view, R.layout.bottom_sheet_booking_option_menu);
  }
}
