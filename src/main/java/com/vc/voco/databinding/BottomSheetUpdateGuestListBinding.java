/*
 * Declares the views and bindable variables of the update-guest-list bottom sheet layout and the
 * static ways to obtain a binding for it. The constructor stores five views, which callers reach
 * as public final fields. The five bindable fields are written only through abstract setters that
 * subclasses implement, and read back through plain getters. Each inflate overload without a
 * component passes the default component from DataBindingUtil to the deprecated overload that
 * takes one. That overload inflates the layout resource through inflateInternal. The bind
 * overloads wrap a view that was already inflated.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;
import com.vc.voco.core.session.PickerUtility;
import com.vc.voco.features.manageTab.manageBookings.viewmodels.UpdateGuestListViewModel;
import com.vc.voco.features.manageTab.manageBookings.views.adapters.UpdateGuestListRecyclerViewAdapter;

public abstract class BottomSheetUpdateGuestListBinding extends ViewDataBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final RecyclerView guestsRecyclerView;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView removeGuestsText;

  @NonNull
  public final TextView totalGuestsText;

  /**
   * This field holds the callbacks object. It is null until setCallbacks assigns it, and
   * getCallbacks returns it as stored.
   */
  @Bindable
  protected UpdateGuestListViewModel.UpdateGuestListCallbacks mCallbacks;

  @Bindable
  protected String mGuestStatus;

  @Bindable
  protected PickerUtility mPickerUtility;

  /**
   * This field holds the adapter passed to setUpdateGuestIconRecyclerViewAdapter. It is exposed so
   * the binding can supply the adapter to guestsRecyclerView.
   */
  @Bindable
  protected UpdateGuestListRecyclerViewAdapter mUpdateGuestIconRecyclerViewAdapter;

  @Bindable
  protected UpdateGuestListViewModel mViewModel;

  /**
   * The view arguments must match the layout's view types. The local field count tells the parent
   * class how many observed fields it tracks.
   */
  protected BottomSheetUpdateGuestListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button continueButton, RecyclerView guestsRecyclerView,
      View headerBackground, TextView removeGuestsText, TextView totalGuestsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.guestsRecyclerView = guestsRecyclerView;
    this.headerBackground = headerBackground;
    this.removeGuestsText = removeGuestsText;
    this.totalGuestsText = totalGuestsText;
  }

  /**
   * Subclasses implement this setter to store the value and schedule a rebind. getGuestStatus
   * returns whatever was last stored, or null before any call.
   */
  public abstract void setGuestStatus(@Nullable String guestStatus);

  @Nullable
  public String getGuestStatus() {
    return mGuestStatus;
  }

  /**
   * This setter is abstract. The getter below returns null until a subclass has stored a value.
   */
  public abstract void setPickerUtility(@Nullable PickerUtility pickerUtility);

  @Nullable
  public PickerUtility getPickerUtility() {
    return mPickerUtility;
  }

  public abstract void setUpdateGuestIconRecyclerViewAdapter(
      @Nullable UpdateGuestListRecyclerViewAdapter updateGuestIconRecyclerViewAdapter);

  @Nullable
  public UpdateGuestListRecyclerViewAdapter getUpdateGuestIconRecyclerViewAdapter() {
    return mUpdateGuestIconRecyclerViewAdapter;
  }

  /**
   * Subclasses store the callbacks here. getCallbacks then reads the same protected field.
   */
  public abstract void setCallbacks(
      @Nullable UpdateGuestListViewModel.UpdateGuestListCallbacks callbacks);

  @Nullable
  public UpdateGuestListViewModel.UpdateGuestListCallbacks getCallbacks() {
    return mCallbacks;
  }

  /**
   * Subclasses store the view model here. Until then getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable UpdateGuestListViewModel viewModel);

  @Nullable
  public UpdateGuestListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetUpdateGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used here, so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUpdateGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root. Passing false uses root only for
    // layout parameters, or for nothing when root is null.
    return ViewDataBinding.<BottomSheetUpdateGuestListBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_guest_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetUpdateGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetUpdateGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree for the caller to place.
    return ViewDataBinding.<BottomSheetUpdateGuestListBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_guest_list, null, false, component);
  }

  public static BottomSheetUpdateGuestListBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetUpdateGuestListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this abstract type and looked up by the layout id of the guest-list
    // sheet.
    return (BottomSheetUpdateGuestListBinding)bind(component, view, R.layout.bottom_sheet_update_guest_list);
  }
}
