/*
 * Exposes seven views of dialog_condense_card_linking_education as final fields. These are a
 * link-card button, a ProgressBar, a RecyclerView, a FrameLayout help section, a back image and
 * two text views. It also provides static factories that inflate that layout or bind an existing
 * view of it. The public overloads add DataBindingUtil's default component, and the deprecated
 * ones pass the layout id to the base class. That class returns the concrete subclass that
 * supplies the views.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class DialogCondenseCardLinkingEducationBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonLinkCreditCard;

  @NonNull
  public final ProgressBar cardEducationProgressBar;

  @NonNull
  public final RecyclerView cardLinkingRecyclerView;

  /**
   * A FrameLayout container, so callers can swap or show content inside it rather than set text.
   */
  @NonNull
  public final FrameLayout helpSection;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView textViewLinkCard;

  @NonNull
  public final TextView tvTile3;

  protected DialogCondenseCardLinkingEducationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonLinkCreditCard, ProgressBar cardEducationProgressBar,
      RecyclerView cardLinkingRecyclerView, FrameLayout helpSection, ImageView imageViewBack,
      TextView textViewLinkCard, TextView tvTile3) {
    // The base class stores the root and observed-field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLinkCreditCard = buttonLinkCreditCard;
    this.cardEducationProgressBar = cardEducationProgressBar;
    this.cardLinkingRecyclerView = cardLinkingRecyclerView;
    this.helpSection = helpSection;
    this.imageViewBack = imageViewBack;
    this.textViewLinkCard = textViewLinkCard;
    this.tvTile3 = tvTile3;
  }

  @NonNull
  public static DialogCondenseCardLinkingEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null, since the inflater adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCondenseCardLinkingEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, in which case binding runs without custom adapters.
    return ViewDataBinding.<DialogCondenseCardLinkingEducationBinding>inflateInternal(inflater, R.layout.dialog_condense_card_linking_education, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCondenseCardLinkingEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the global default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCondenseCardLinkingEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root has no container layout params and must be attached
    // by the caller.
    return ViewDataBinding.<DialogCondenseCardLinkingEducationBinding>inflateInternal(inflater, R.layout.dialog_condense_card_linking_education, null, false, component);
  }

  public static DialogCondenseCardLinkingEducationBinding bind(@NonNull View view) {
    // Same as the two-argument bind, with the global default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCondenseCardLinkingEducationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_condense_card_linking_education.
    return (DialogCondenseCardLinkingEducationBinding)bind(component, view, R.layout.dialog_condense_card_linking_education);
  }
}
