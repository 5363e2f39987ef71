/*
 * Exposes the five views of the reviews_dialog layout as public final fields and offers static
 * ways to inflate that layout or attach to an already inflated view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated forms. Those forms do the
 * work through ViewDataBinding's inflateInternal or bind with R.layout.reviews_dialog.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class ReviewsDialogBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewMyReviews;

  @NonNull
  public final View viewEmptyView;

  /**
   * Only stores the given views. The subclass resolves them and must pass them in this parameter
   * order.
   */
  protected ReviewsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, RecyclerView recyclerView, TextView textViewBack, TextView textViewMyReviews,
      View viewEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.textViewBack = textViewBack;
    this.textViewMyReviews = textViewMyReviews;
    this.viewEmptyView = viewEmptyView;
  }

  @NonNull
  public static ReviewsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewsDialogBinding>inflateInternal(inflater, R.layout.reviews_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the returned root has no parent and no layout
   * parameters derived from one.
   */
  @NonNull
  public static ReviewsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReviewsDialogBinding>inflateInternal(inflater, R.layout.reviews_dialog, null, false, component);
  }

  public static ReviewsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the base class's bind result, which is looked up with the reviews_dialog
   * layout id.
   */
  @Deprecated
  public static ReviewsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReviewsDialogBinding)bind(component, view, R.layout.reviews_dialog);
  }
}
