/*
 * Declares the binding for the shareable-list edit sheet: four typed view fields for the save
 * button, close text, progress image and name editor, plus static inflate and bind factories. It
 * declares no data variables, so callers work with the views directly.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetEditShareableBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once from the constructor arguments.
   */
  @NonNull
  public final Button buttonSaveShareableListName;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final EditText textEditShareableListName;

  /**
   * Arguments arrive in the order the subclass unpacks them from its slot array.
   */
  protected BottomSheetEditShareableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSaveShareableListName, TextView closeButton,
      ImageView progressBar, EditText textEditShareableListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSaveShareableListName = buttonSaveShareableListName;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.textEditShareableListName = textEditShareableListName;
  }

  @NonNull
  public static BottomSheetEditShareableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEditShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetEditShareableBinding>inflateInternal(inflater, R.layout.bottom_sheet_edit_shareable, null, false, bindingComponent);
  }

  @NonNull
  public static BottomSheetEditShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEditShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetEditShareableBinding>inflateInternal(inflater, R.layout.bottom_sheet_edit_shareable, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomSheetEditShareableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEditShareableBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomSheetEditShareableBinding)bind(bindingComponent, view, R.layout.bottom_sheet_edit_shareable);
  }
}
