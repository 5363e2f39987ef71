/*
 * Gives typed access to the four views of the app_leaving_interrupt layout: a background
 * container, a title, a subtitle and an image named progressBar. The static inflate methods build
 * the view tree from that layout, and the bind methods attach to a tree that already exists. Each
 * path goes through ViewDataBinding, which creates AppLeavingInterruptBindingImpl and hands its
 * views to the protected constructor. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the overload that takes one.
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

public abstract class AppLeavingInterruptBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout interruptBackground;

  @NonNull
  public final TextView interruptSubTitle;

  @NonNull
  public final TextView interruptTitle;

  @NonNull
  public final ImageView progressBar;

  protected AppLeavingInterruptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout interruptBackground, TextView interruptSubTitle, TextView interruptTitle,
      ImageView progressBar) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks, and
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.interruptBackground = interruptBackground;
    this.interruptSubTitle = interruptSubTitle;
    this.interruptTitle = interruptTitle;
    this.progressBar = progressBar;
  }

  @NonNull
  public static AppLeavingInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppLeavingInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppLeavingInterruptBinding>inflateInternal(inflater, R.layout.app_leaving_interrupt, root, attachToRoot, component);
  }

  @NonNull
  public static AppLeavingInterruptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppLeavingInterruptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attachToRoot leave the returned tree detached, so the caller must
    // add binding.getRoot() to a parent itself.
    return ViewDataBinding.<AppLeavingInterruptBinding>inflateInternal(inflater, R.layout.app_leaving_interrupt, null, false, component);
  }

  public static AppLeavingInterruptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppLeavingInterruptBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding resolves the view to this layout's binding; the
    // result is then cast to this type.
    return (AppLeavingInterruptBinding)bind(component, view, R.layout.app_leaving_interrupt);
  }
}
