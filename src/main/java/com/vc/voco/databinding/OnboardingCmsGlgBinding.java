/*
 * Holds typed references to the views of the onboarding_cms_glg layout. The onboarding screen's
 * binding reaches this section as its cmsGlc field. The section includes background and title
 * images, a title area, a divider, an earnings message and a how-it-works area with an arrow. The
 * static inflate overloads create the views from R.layout.onboarding_cms_glg, and the bind
 * overloads wrap an existing view tree from that layout. Overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated overload that calls
 * ViewDataBinding.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class OnboardingCmsGlgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cmsGlgBackground;

  @NonNull
  public final ImageView dish;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView earnMessage;

  @NonNull
  public final ImageView forwardArrowDirection;

  @NonNull
  public final TextView howItWorks;

  @NonNull
  public final ConstraintLayout howItWorksWrapperGlg;

  @NonNull
  public final ImageView mobileMap;

  @NonNull
  public final ImageView seatedLocalGuides;

  @NonNull
  public final ImageView seatedTitleGlg;

  @NonNull
  public final ConstraintLayout titleSection;

  /**
   * The views arrive already located and are stored once in final fields. Two of them,
   * howItWorksWrapperGlg and titleSection, are ConstraintLayout containers rather than single
   * widgets. The first three parameters go to ViewDataBinding unchanged.
   */
  protected OnboardingCmsGlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cmsGlgBackground, ImageView dish, View divider, TextView earnMessage,
      ImageView forwardArrowDirection, TextView howItWorks,
      ConstraintLayout howItWorksWrapperGlg, ImageView mobileMap,
      ImageView seatedLocalGuides, ImageView seatedTitleGlg,
      ConstraintLayout titleSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsGlgBackground = cmsGlgBackground;
    this.dish = dish;
    this.divider = divider;
    this.earnMessage = earnMessage;
    this.forwardArrowDirection = forwardArrowDirection;
    this.howItWorks = howItWorks;
    this.howItWorksWrapperGlg = howItWorksWrapperGlg;
    this.mobileMap = mobileMap;
    this.seatedLocalGuides = seatedLocalGuides;
    this.seatedTitleGlg = seatedTitleGlg;
    this.titleSection = titleSection;
  }

  @NonNull
  public static OnboardingCmsGlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCmsGlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.onboarding_cms_glg and returns its binding, cast to this
    // type.
    return ViewDataBinding.<OnboardingCmsGlgBinding>inflateInternal(inflater, R.layout.onboarding_cms_glg, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingCmsGlgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCmsGlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is not attached to any parent, so the caller must add it to a container.
    return ViewDataBinding.<OnboardingCmsGlgBinding>inflateInternal(inflater, R.layout.onboarding_cms_glg, null, false, component);
  }

  public static OnboardingCmsGlgBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingCmsGlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library creates for the view, and the cast narrows the
    // result to this class.
    return (OnboardingCmsGlgBinding)bind(component, view, R.layout.onboarding_cms_glg);
  }
}
