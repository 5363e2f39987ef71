/*
 * Declares the binding for the cancel-booking bottom sheet, with seven final views that a subclass
 * fills: two buttons, an ImageView named progressBar and four text views. Static factories inflate
 * bottom_sheet_cancel_booking or bind to a view already built from it. All factories lead to
 * ViewDataBinding.inflateInternal or bind with that one layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetCancelBookingBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonYes;

  /**
   * Typed as ImageView, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textViewClose;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Each field is assigned once here; the subclass passes views in this parameter order, which
   * differs from their slot order.
   */
  protected BottomSheetCancelBookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonNo, Button buttonYes, ImageView progressBar,
      TextView textView10, TextView textViewClose, TextView textViewSubtitle,
      TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.progressBar = progressBar;
    this.textView10 = textView10;
    this.textViewClose = textViewClose;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static BottomSheetCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true the layout is added to root, and the
    // binding is returned either way.
    return ViewDataBinding.<BottomSheetCancelBookingBinding>inflateInternal(inflater, R.layout.bottom_sheet_cancel_booking, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCancelBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCancelBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent layout params are not resolved.
    return ViewDataBinding.<BottomSheetCancelBookingBinding>inflateInternal(inflater, R.layout.bottom_sheet_cancel_booking, null, false, component);
  }

  public static BottomSheetCancelBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCancelBookingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for the given view by this layout id and casts it.
    return (BottomSheetCancelBookingBinding)bind(component, view, R.layout.bottom_sheet_cancel_booking);
  }
}
