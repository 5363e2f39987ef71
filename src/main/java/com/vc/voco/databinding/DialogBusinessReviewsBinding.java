/*
 * Gives typed access to the back arrow, the reviews list and the business name text of
 * dialog_business_reviews. It also provides static factories that inflate that layout or attach to
 * an existing view of it. The public overloads add DataBindingUtil's default component. The
 * deprecated ones pass the layout id to the base class, which returns the concrete subclass that
 * assigns the three fields.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class DialogBusinessReviewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageButtonBackArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewBusinessName;

  protected DialogBusinessReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageButtonBackArrow, RecyclerView recyclerView, TextView textViewBusinessName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonBackArrow = imageButtonBackArrow;
    this.recyclerView = recyclerView;
    this.textViewBusinessName = textViewBusinessName;
  }

  @NonNull
  public static DialogBusinessReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must be non-null so the inflater can add the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBusinessReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, in which case the base class binds without custom binding
    // adapters.
    return ViewDataBinding.<DialogBusinessReviewsBinding>inflateInternal(inflater, R.layout.dialog_business_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBusinessReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBusinessReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the root to a container.
    return ViewDataBinding.<DialogBusinessReviewsBinding>inflateInternal(inflater, R.layout.dialog_business_reviews, null, false, component);
  }

  public static DialogBusinessReviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBusinessReviewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from dialog_business_reviews.
    return (DialogBusinessReviewsBinding)bind(component, view, R.layout.dialog_business_reviews);
  }
}
