/*
 * Declares view handles for the shared wish-list bottom sheet: the shareable image, two buttons,
 * the progressBar image and four text views, set once through the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.bottom_sheet_shared_wish_list, and each bind overload ends in ViewDataBinding.bind with
 * the same id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetSharedWishListBinding extends ViewDataBinding {
  /**
   * Filled from the view with id ImageViewShareable, which is slot 6 in the subclass.
   */
  @NonNull
  public final ImageView ImageViewShareable;

  @NonNull
  public final Button buttonViewShareableList;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView textListLocation;

  @NonNull
  public final TextView textListName;

  @NonNull
  public final TextView textListOwner;

  @NonNull
  public final TextView textShareableListEditOwner;

  /**
   * Arguments are in alphabetical field order, and the subclass passes its slots 6, 8, 7, 1, 2, 4,
   * 3, 5 to match. The two Buttons and four TextViews must not be swapped, since a swap would
   * still compile.
   */
  protected BottomSheetSharedWishListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageViewShareable, Button buttonViewShareableList,
      Button closeButton, ImageView progressBar, TextView textListLocation, TextView textListName,
      TextView textListOwner, TextView textShareableListEditOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageViewShareable = ImageViewShareable;
    this.buttonViewShareableList = buttonViewShareableList;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.textListLocation = textListLocation;
    this.textListName = textListName;
    this.textListOwner = textListOwner;
    this.textShareableListEditOwner = textShareableListEditOwner;
  }

  /**
   * With attachToRoot false and a non-null root, the sheet takes root's layout parameters but
   * stays detached.
   */
  @NonNull
  public static BottomSheetSharedWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSharedWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSharedWishListBinding>inflateInternal(inflater, R.layout.bottom_sheet_shared_wish_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSharedWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so nothing is attached.
   */
  @NonNull
  @Deprecated
  public static BottomSheetSharedWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSharedWishListBinding>inflateInternal(inflater, R.layout.bottom_sheet_shared_wish_list, null, false, component);
  }

  /**
   * Expects a view inflated from bottom_sheet_shared_wish_list.
   */
  public static BottomSheetSharedWishListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSharedWishListBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetSharedWishListBinding)bind(component, view, R.layout.bottom_sheet_shared_wish_list);
  }
}
