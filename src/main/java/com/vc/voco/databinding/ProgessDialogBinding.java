/*
 * Holds the views of the progess_dialog layout, two image views, two frame layouts, a progress bar
 * and three text views, and provides static factories that inflate that layout or bind to an
 * existing view of it. The three-argument and one-argument inflate forms supply the default
 * binding component and delegate to the deprecated forms, which call
 * ViewDataBinding.inflateInternal with R.layout.progess_dialog; bind goes through
 * ViewDataBinding.bind the same way. The protected constructor only stores references, so the
 * concrete subclass decides which found view fills each field.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ProgessDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewConfirmation;

  @NonNull
  public final ImageView imageViewTitle;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final FrameLayout layoutSecondary;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewConfirmationTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTotalCount;

  /**
   * Each reference is stored once into a final field and never reassigned, so the fields stay the
   * same for the life of the binding.
   */
  protected ProgessDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewConfirmation, ImageView imageViewTitle, FrameLayout layoutMain,
      FrameLayout layoutSecondary, ProgressBar progressBar, TextView textViewConfirmationTitle,
      TextView textViewTitle, TextView textViewTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewConfirmation = imageViewConfirmation;
    this.imageViewTitle = imageViewTitle;
    this.layoutMain = layoutMain;
    this.layoutSecondary = layoutSecondary;
    this.progressBar = progressBar;
    this.textViewConfirmationTitle = textViewConfirmationTitle;
    this.textViewTitle = textViewTitle;
    this.textViewTotalCount = textViewTotalCount;
  }

  @NonNull
  public static ProgessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, yet the binding, not the parent,
    // is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgessDialogBinding>inflateInternal(inflater, R.layout.progess_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ProgessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the returned root has no parent and the caller must
    // attach it.
    return ViewDataBinding.<ProgessDialogBinding>inflateInternal(inflater, R.layout.progess_dialog, null, false, component);
  }

  public static ProgessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from progess_dialog; the library receives the layout id to build the
    // binding for that layout, and the result is cast down.
    return (ProgessDialogBinding)bind(component, view, R.layout.progess_dialog);
  }
}
