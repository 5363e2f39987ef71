/*
 * Gives typed access to the views of the item_shareable_list layout. Holds final references to its
 * eight bound views, set once by the constructor, alongside static entry points that either
 * inflate the layout or bind an already-inflated view. The overloads without a component argument
 * pass DataBindingUtil's default component on to the deprecated overloads that take one.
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

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

/**
 * The abstract base exposes only the views; the concrete binding supplies the pass logic and
 * chooses which layout slot fills each field.
 */
public abstract class ItemShareableListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageViewShareList;

  @NonNull
  public final ImageView ImageViewsListOwner;

  @NonNull
  public final MaterialCardView cardView1;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final ImageView imageViewShareable;

  @NonNull
  public final TextView textListOwner;

  @NonNull
  public final TextView textListTitle;

  @NonNull
  public final TextView textVisited;

  /**
   * Views arrive already cast and resolved from the layout. _localFieldCount is passed through
   * unchanged to ViewDataBinding.
   */
  protected ItemShareableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageViewShareList, ImageView ImageViewsListOwner, MaterialCardView cardView1,
      MaterialCardView cardView2, ImageView imageViewShareable, TextView textListOwner,
      TextView textListTitle, TextView textVisited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageViewShareList = ImageViewShareList;
    this.ImageViewsListOwner = ImageViewsListOwner;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.imageViewShareable = imageViewShareable;
    this.textListOwner = textListOwner;
    this.textListTitle = textListTitle;
    this.textVisited = textVisited;
  }

  /**
   * Inflates item_shareable_list into the given parent; attachToRoot decides whether the new view
   * is added to that parent.
   */
  @NonNull
  public static ItemShareableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the parentless overload, both calling inflateInternal with
   * the same layout id.
   */
  @NonNull
  @Deprecated
  public static ItemShareableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareableListBinding>inflateInternal(inflater, R.layout.item_shareable_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShareableListBinding>inflateInternal(inflater, R.layout.item_shareable_list, null, false, component);
  }

  @NonNull
  public static ItemShareableListBinding bind(@NonNull View view) {
    // Used when the layout is already inflated; the view passed in must be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareableListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for item_shareable_list is an ItemShareableListBinding.
    return (ItemShareableListBinding)bind(component, view, R.layout.item_shareable_list);
  }
}
