/*
 * Gives typed access to the views of the bottom_sheet_booking_canceled layout: an okay button, two
 * guidelines, and pre-title, title and description texts. The static inflate and bind methods go
 * through ViewDataBinding to build the concrete binding, which hands the views to the protected
 * constructor. Overloads without a component fill in DataBindingUtil's default one and delegate to
 * the overload that takes it.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetBookingCanceledBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonOkay;

  /**
   * A Guideline is a ConstraintLayout helper that is not drawn; exposing it lets code move the
   * line that other views are constrained to.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewPreTitle;

  @NonNull
  public final TextView textViewTitle;

  protected BottomSheetBookingCanceledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonOkay, Guideline guidelineLeft, Guideline guidelineRight,
      TextView textViewDescription, TextView textViewPreTitle, TextView textViewTitle) {
    // _localFieldCount comes from the concrete subclass and sets how many observed fields
    // ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOkay = buttonOkay;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.textViewDescription = textViewDescription;
    this.textViewPreTitle = textViewPreTitle;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static BottomSheetBookingCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBookingCanceledBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_canceled, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBookingCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBookingCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the returned tree is detached, and the caller adds binding.getRoot() to a
    // parent.
    return ViewDataBinding.<BottomSheetBookingCanceledBinding>inflateInternal(inflater, R.layout.bottom_sheet_booking_canceled, null, false, component);
  }

  public static BottomSheetBookingCanceledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBookingCanceledBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for a view inflated from bottom_sheet_booking_canceled and casts it to
    // this type.
    return (BottomSheetBookingCanceledBinding)bind(component, view, R.layout.bottom_sheet_booking_canceled);
  }
}
