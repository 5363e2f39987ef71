/*
 * Holds typed references to five views of dialog_card_linking_education: a continue button, a
 * ProgressBar, a RecyclerView and two ImageViews. It also offers static factories to inflate that
 * layout or bind an existing view of it. The field named progressBar is an ImageView, and
 * cardEducationProgressBar is the actual ProgressBar. Each factory ends in the base class with
 * this layout id, and the concrete subclass supplies the views to the constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class DialogCardLinkingEducationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ProgressBar cardEducationProgressBar;

  @NonNull
  public final RecyclerView cardLinkingRecyclerView;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView progressBar;

  protected DialogCardLinkingEducationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonContinue, ProgressBar cardEducationProgressBar,
      RecyclerView cardLinkingRecyclerView, ImageView imageViewBack, ImageView progressBar) {
    // The base class is given the root and the count of observed fields before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.cardEducationProgressBar = cardEducationProgressBar;
    this.cardLinkingRecyclerView = cardLinkingRecyclerView;
    this.imageViewBack = imageViewBack;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DialogCardLinkingEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null. This overload otherwise
    // matches the deprecated one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardLinkingEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the returned binding's root is already a child of root.
    return ViewDataBinding.<DialogCardLinkingEducationBinding>inflateInternal(inflater, R.layout.dialog_card_linking_education, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardLinkingEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardLinkingEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent yields a detached root with no container layout params.
    return ViewDataBinding.<DialogCardLinkingEducationBinding>inflateInternal(inflater, R.layout.dialog_card_linking_education, null, false, component);
  }

  public static DialogCardLinkingEducationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardLinkingEducationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view's binding belongs to dialog_card_linking_education.
    return (DialogCardLinkingEducationBinding)bind(component, view, R.layout.dialog_card_linking_education);
  }
}
