/*
 * Wraps the purchase_tab_view layout, whose one exposed view is purchaseTabRecyclerView, behind
 * static inflate and bind factories. Overloads without a component pass DataBindingUtil's default
 * one to the deprecated overloads, which hand R.layout.purchase_tab_view to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class PurchaseTabViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView purchaseTabRecyclerView;

  /**
   * The subclass passes the recycler view it found; this class keeps the reference and nothing
   * else.
   */
  protected PurchaseTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView purchaseTabRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseTabRecyclerView = purchaseTabRecyclerView;
  }

  @NonNull
  public static PurchaseTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PurchaseTabViewBinding>inflateInternal(inflater, R.layout.purchase_tab_view, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with null parent and attachToRoot false, so the caller attaches the root.
    return ViewDataBinding.<PurchaseTabViewBinding>inflateInternal(inflater, R.layout.purchase_tab_view, null, false, component);
  }

  public static PurchaseTabViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseTabViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is unchecked at compile time; the library chooses the binding class from the layout
    // id.
    return (PurchaseTabViewBinding)bind(component, view, R.layout.purchase_tab_view);
  }
}
