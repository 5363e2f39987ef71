/*
 * Holds twelve typed view references for the select-your-card bottom sheet, plus static factories.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_select_your_card, and every bind overload ends in ViewDataBinding.bind
 * with that id. The short overloads supply DataBindingUtil.getDefaultComponent().
 * BottomSheetSelectYourCardBindingImpl calls the protected constructor with the views it has
 * mapped, so callers can read the final fields right after inflating.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetSelectYourCardBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonManageCards;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewGetHelp;

  @NonNull
  public final ImageView imageViewRestaurant;

  /**
   * The subclass fills this from slot 0 of its bindings array, so it is the sheet's root
   * LinearLayout rather than a child view.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final RecyclerView recyclerViewLinkedCards;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewRestaurantName;

  @NonNull
  public final TextView textViewTypeAndPerson;

  @NonNull
  public final FrameLayout viewBookingCell;

  /**
   * Parameters follow the fields' alphabetical order, not the view order in the layout. A subclass
   * must pass each view in the matching position; several share a type, so a swap would still
   * compile.
   */
  protected BottomSheetSelectYourCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonManageCards, ImageView imageViewBack,
      ImageView imageViewGetHelp, ImageView imageViewRestaurant, LinearLayout parent,
      ImageView progressBar, RecyclerView recyclerViewLinkedCards, TextView textViewDate,
      TextView textViewDescription, TextView textViewRestaurantName, TextView textViewTypeAndPerson,
      FrameLayout viewBookingCell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonManageCards = buttonManageCards;
    this.imageViewBack = imageViewBack;
    this.imageViewGetHelp = imageViewGetHelp;
    this.imageViewRestaurant = imageViewRestaurant;
    this.parent = parent;
    this.progressBar = progressBar;
    this.recyclerViewLinkedCards = recyclerViewLinkedCards;
    this.textViewDate = textViewDate;
    this.textViewDescription = textViewDescription;
    this.textViewRestaurantName = textViewRestaurantName;
    this.textViewTypeAndPerson = textViewTypeAndPerson;
    this.viewBookingCell = viewBookingCell;
  }

  @NonNull
  public static BottomSheetSelectYourCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; when attachToRoot is true, the inflated sheet is added to root as
   * LayoutInflater does.
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectYourCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectYourCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_your_card, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSelectYourCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  @Deprecated
  public static BottomSheetSelectYourCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSelectYourCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_select_your_card, null, false, component);
  }

  /**
   * Only for a view inflated from bottom_sheet_select_your_card; the result of the deprecated
   * overload is cast to this type.
   */
  public static BottomSheetSelectYourCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSelectYourCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSelectYourCardBinding)bind(component, view, R.layout.bottom_sheet_select_your_card);
  }
}
