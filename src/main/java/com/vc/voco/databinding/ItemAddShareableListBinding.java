/*
 * Exposes typed references to the eight views of the shareable-list item layout: two cards, two
 * images and four text views. It also provides the static entry points that inflate or bind
 * R.layout.item_add_shareable_list. The layout declares no bindable variables, so callers fill the
 * views directly through these fields. Each overload without a component forwards to its
 * component-taking version with DataBindingUtil's default component.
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

public abstract class ItemAddShareableListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImageViewsListOwner;

  @NonNull
  public final MaterialCardView cardView1;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final ImageView imageViewShareable;

  @NonNull
  public final TextView textListDetails;

  @NonNull
  public final TextView textListName;

  @NonNull
  public final TextView textListOwner;

  @NonNull
  public final TextView textVisited;

  /**
   * The arguments must come in the order the subclass casts them from its bindings array; swapping
   * two of the four TextView slots would not fail any cast and would silently mislabel the fields.
   */
  protected ItemAddShareableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImageViewsListOwner, MaterialCardView cardView1, MaterialCardView cardView2,
      ImageView imageViewShareable, TextView textListDetails, TextView textListName,
      TextView textListOwner, TextView textVisited) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageViewsListOwner = ImageViewsListOwner;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.imageViewShareable = imageViewShareable;
    this.textListDetails = textListDetails;
    this.textListName = textListName;
    this.textListOwner = textListOwner;
    this.textVisited = textVisited;
  }

  @NonNull
  public static ItemAddShareableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the item's root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddShareableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddShareableListBinding>inflateInternal(inflater, R.layout.item_add_shareable_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddShareableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddShareableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddShareableListBinding>inflateInternal(inflater, R.layout.item_add_shareable_list, null, false, component);
  }

  public static ItemAddShareableListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddShareableListBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the mapper build this layout's binding for an already inflated
    // item view.
    return (ItemAddShareableListBinding)bind(component, view, R.layout.item_add_shareable_list);
  }
}
