/*
 * Declares the three views of the brand-detail dialog layout: an add-credit button, a RecyclerView
 * of details, and a done button. The constructor keeps them as public final fields. The static
 * inflate overloads all reach the component-taking inflate calls for this layout id, using
 * DataBindingUtil's default component when none is passed. The bind overloads wrap an existing
 * view.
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

public abstract class BrandDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button brandAddMoreCreditButton;

  @NonNull
  public final RecyclerView brandDetailRecyclerView;

  @NonNull
  public final Button doneButton;

  /**
   * The arguments arrive in the parent's order, add-credit button first, and are stored unchanged.
   */
  protected BrandDetailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button brandAddMoreCreditButton, RecyclerView brandDetailRecyclerView, Button doneButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandAddMoreCreditButton = brandAddMoreCreditButton;
    this.brandDetailRecyclerView = brandDetailRecyclerView;
    this.doneButton = doneButton;
  }

  @NonNull
  public static BrandDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout. The attachToRoot flag chooses between joining root and using it
    // only for layout parameters.
    return ViewDataBinding.<BrandDetailDialogBinding>inflateInternal(inflater, R.layout.brand_detail_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BrandDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers with the default component to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrandDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller receives a standalone tree.
    return ViewDataBinding.<BrandDetailDialogBinding>inflateInternal(inflater, R.layout.brand_detail_dialog, null, false, component);
  }

  public static BrandDetailDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrandDetailDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the dialog layout and casts it to this type.
    return (BrandDetailDialogBinding)bind(component, view, R.layout.brand_detail_dialog);
  }
}
