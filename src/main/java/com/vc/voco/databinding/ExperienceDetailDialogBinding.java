/*
 * Declares typed handles for a dialog holding a RecyclerView and a done button, plus factories
 * that inflate or attach R.layout.experience_detail_dialog. The subclass passes the two views it
 * found to the protected constructor. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class ExperienceDetailDialogBinding extends ViewDataBinding {
  /**
   * Public final so callers can attach a click listener directly.
   */
  @NonNull
  public final Button doneButton;

  /**
   * Only the list widget is exposed; its adapter and layout manager are set by the caller.
   */
  @NonNull
  public final RecyclerView experienceDetailRecyclerView;

  /**
   * Parameter order is button then list, which the subclass follows when it casts its slots.
   */
  protected ExperienceDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button doneButton, RecyclerView experienceDetailRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.experienceDetailRecyclerView = experienceDetailRecyclerView;
  }

  @NonNull
  public static ExperienceDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExperienceDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the tree to root only when attachToRoot is true.
    return ViewDataBinding.<ExperienceDetailDialogBinding>inflateInternal(inflater, R.layout.experience_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ExperienceDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root layout parameters are not applied until it is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExperienceDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is always returned detached.
    return ViewDataBinding.<ExperienceDetailDialogBinding>inflateInternal(inflater, R.layout.experience_detail_dialog, null, false, component);
  }

  public static ExperienceDetailDialogBinding bind(@NonNull View view) {
    // The view must be the root of a layout already inflated from experience_detail_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExperienceDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this layout id is a subclass of this type.
    return (ExperienceDetailDialogBinding)bind(component, view, R.layout.experience_detail_dialog);
  }
}
