/*
 * Declares typed handles for a dialog with an add button, a RecyclerView and a back text view,
 * plus factories that inflate or attach R.layout.dialog_promotions. A subclass finds the three
 * views and passes them to the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class DialogPromotionsBinding extends ViewDataBinding {
  @NonNull
  public final Button addPromoButton;

  /**
   * Only the RecyclerView itself is exposed; any adapter or layout manager has to be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView promoRecyclerView;

  @NonNull
  public final TextView textViewBack;

  /**
   * The subclass supplies the views in button, list, back-text order, each cast from its mapped
   * slot.
   */
  protected DialogPromotionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addPromoButton, RecyclerView promoRecyclerView, TextView textViewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPromoButton = addPromoButton;
    this.promoRecyclerView = promoRecyclerView;
    this.textViewBack = textViewBack;
  }

  @NonNull
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new tree to root only when attachToRoot is true.
    return ViewDataBinding.<DialogPromotionsBinding>inflateInternal(inflater, R.layout.dialog_promotions, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root layout parameters are not applied until the view is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is always returned detached.
    return ViewDataBinding.<DialogPromotionsBinding>inflateInternal(inflater, R.layout.dialog_promotions, null, false, component);
  }

  public static DialogPromotionsBinding bind(@NonNull View view) {
    // The view must be the root of a layout already inflated from dialog_promotions.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPromotionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type.
    return (DialogPromotionsBinding)bind(component, view, R.layout.dialog_promotions);
  }
}
