/*
 * Holds typed references to five views of the onboarding_cms_introduction layout: a
 * ConstraintLayout, a FrameLayout, two TextViews and a plain View. All inflate and bind overloads
 * go through ViewDataBinding with R.layout.onboarding_cms_introduction. The short forms add
 * DataBindingUtil's default component. A concrete subclass passes the views it finds into the
 * protected constructor, which sets each final field once.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class OnboardingCmsIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cmsIntroduction;

  @NonNull
  public final FrameLayout howItWorksWrapper;

  @NonNull
  public final TextView invenueTitle;

  @NonNull
  public final View invited;

  @NonNull
  public final TextView referralTitle;

  /**
   * Receives the subclass's already-cast views; _localFieldCount goes straight to ViewDataBinding.
   */
  protected OnboardingCmsIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cmsIntroduction, FrameLayout howItWorksWrapper,
      TextView invenueTitle, View invited, TextView referralTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsIntroduction = cmsIntroduction;
    this.howItWorksWrapper = howItWorksWrapper;
    this.invenueTitle = invenueTitle;
    this.invited = invited;
    this.referralTitle = referralTitle;
  }

  @NonNull
  public static OnboardingCmsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, giving the same binding as a call that names that
    // component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCmsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for the freshly inflated layout; when attachToRoot is true the
    // new tree is also added to root.
    return ViewDataBinding.<OnboardingCmsIntroductionBinding>inflateInternal(inflater, R.layout.onboarding_cms_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingCmsIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingCmsIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller adds getRoot() to the screen itself.
    return ViewDataBinding.<OnboardingCmsIntroductionBinding>inflateInternal(inflater, R.layout.onboarding_cms_introduction, null, false, component);
  }

  public static OnboardingCmsIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingCmsIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from this layout and casts the result to this type.
    return (OnboardingCmsIntroductionBinding)bind(component, view, R.layout.onboarding_cms_introduction);
  }
}
