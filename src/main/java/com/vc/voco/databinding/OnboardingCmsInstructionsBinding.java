/*
 * Holds typed references to nine views of the onboarding_cms_instructions layout: two ImageViews,
 * two Buttons, a ConstraintLayout, a RecyclerView, a plain View and two TextViews. Every static
 * inflate and bind overload resolves to R.layout.onboarding_cms_instructions through
 * ViewDataBinding. The short forms supply DataBindingUtil's default component when none is given.
 * The subclass passes the views it finds to the protected constructor, and that constructor is the
 * only place the final fields are set.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class OnboardingCmsInstructionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout cmsInstructions;

  @NonNull
  public final ImageView forwardArrow;

  @NonNull
  public final Button forwardButton;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final View seatedTitleInstruction;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Parameter order fixes which slot of the subclass's bindings array lands in which field, so
   * reordering parameters needs a matching change in the subclass's super call.
   */
  protected OnboardingCmsInstructionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrow, Button backButton, ConstraintLayout cmsInstructions,
      ImageView forwardArrow, Button forwardButton, RecyclerView recyclerViewImages,
      View seatedTitleInstruction, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.backButton = backButton;
    this.cmsInstructions = cmsInstructions;
    this.forwardArrow = forwardArrow;
    this.forwardButton = forwardButton;
    this.recyclerViewImages = recyclerViewImages;
    this.seatedTitleInstruction = seatedTitleInstruction;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static OnboardingCmsInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when root is null, LayoutInflater has no parent to supply layout
    // params for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCmsInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns its binding, adding the tree to root only when
    // attachToRoot is true.
    return ViewDataBinding.<OnboardingCmsInstructionsBinding>inflateInternal(inflater, R.layout.onboarding_cms_instructions, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingCmsInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCmsInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add getRoot() to a hierarchy.
    return ViewDataBinding.<OnboardingCmsInstructionsBinding>inflateInternal(inflater, R.layout.onboarding_cms_instructions, null, false, component);
  }

  public static OnboardingCmsInstructionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingCmsInstructionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout and casts ViewDataBinding.bind's result
    // to this type.
    return (OnboardingCmsInstructionsBinding)bind(component, view, R.layout.onboarding_cms_instructions);
  }
}
