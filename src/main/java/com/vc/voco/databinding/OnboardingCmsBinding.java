/*
 * Holds references to the onboarding screen's views and to three nested bindings for its included
 * layouts, so callers reach views inside those sections through each nested binding's own fields.
 * The static inflate overloads create everything from R.layout.onboarding_cms, and the bind
 * overloads wrap an existing view tree from that layout. Overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overload that calls
 * ViewDataBinding. The subclass locates the views and nested bindings and passes them to the
 * constructor.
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

public abstract class OnboardingCmsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView blurredImage;

  @NonNull
  public final OnboardingCmsGlgBinding cmsGlc;

  @NonNull
  public final OnboardingCmsInstructionsBinding cmsInstructions;

  @NonNull
  public final OnboardingCmsIntroductionBinding cmsIntroduction;

  @NonNull
  public final ImageView foregroundImage;

  @NonNull
  public final Button loginSignUpButton;

  @NonNull
  public final ImageView rewardBubble;

  @NonNull
  public final ImageView seatedTitle;

  @NonNull
  public final TextView textViewRewardAmount;

  @NonNull
  public final TextView textViewRewardText;

  /**
   * cmsGlc, cmsInstructions and cmsIntroduction are binding objects, not views. Storing them here
   * gives callers typed access to the included sections. The remaining parameters are the screen's
   * own images, button and texts, each kept in a final field.
   */
  protected OnboardingCmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView blurredImage, OnboardingCmsGlgBinding cmsGlc,
      OnboardingCmsInstructionsBinding cmsInstructions,
      OnboardingCmsIntroductionBinding cmsIntroduction, ImageView foregroundImage,
      Button loginSignUpButton, ImageView rewardBubble, ImageView seatedTitle,
      TextView textViewRewardAmount, TextView textViewRewardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.blurredImage = blurredImage;
    this.cmsGlc = cmsGlc;
    this.cmsInstructions = cmsInstructions;
    this.cmsIntroduction = cmsIntroduction;
    this.foregroundImage = foregroundImage;
    this.loginSignUpButton = loginSignUpButton;
    this.rewardBubble = rewardBubble;
    this.seatedTitle = seatedTitle;
    this.textViewRewardAmount = textViewRewardAmount;
    this.textViewRewardText = textViewRewardText;
  }

  @NonNull
  public static OnboardingCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating R.layout.onboarding_cms also inflates its included layouts, and the returned
    // binding already holds their nested bindings.
    return ViewDataBinding.<OnboardingCmsBinding>inflateInternal(inflater, R.layout.onboarding_cms, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingCmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to the view hierarchy itself.
    return ViewDataBinding.<OnboardingCmsBinding>inflateInternal(inflater, R.layout.onboarding_cms, null, false, component);
  }

  public static OnboardingCmsBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingCmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view, and the cast
    // returns it as this type.
    return (OnboardingCmsBinding)bind(component, view, R.layout.onboarding_cms);
  }
}
