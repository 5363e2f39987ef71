/*
 * Declares the binding for the item_shareable_lists_filter layout. It exposes two card views, a
 * filter image button, an image and a text view as final fields, which the subclass supplies
 * through the constructor. It has no bindable variables. inflate builds the view tree from the
 * layout and bind wraps one already inflated; both delegate to ViewDataBinding with this layout
 * id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemShareableListsFilterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final ImageView imageViewShareable;

  @NonNull
  public final TextView textViewShareableList;

  /**
   * Parameters run in alphabetical order of the field names; the subclass must pass its mapped
   * views in exactly this order.
   */
  protected ItemShareableListsFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView1, CardView cardView2, ImageButton filterButton,
      ImageView imageViewShareable, TextView textViewShareableList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.filterButton = filterButton;
    this.imageViewShareable = imageViewShareable;
    this.textViewShareableList = textViewShareableList;
  }

  @NonNull
  public static ItemShareableListsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; a caller needing another component goes through
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareableListsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShareableListsFilterBinding>inflateInternal(inflater, R.layout.item_shareable_lists_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareableListsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareableListsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root is left unattached and gets no container layout parameters.
    return ViewDataBinding.<ItemShareableListsFilterBinding>inflateInternal(inflater, R.layout.item_shareable_lists_filter, null, false, component);
  }

  public static ItemShareableListsFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShareableListsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_shareable_lists_filter for the cast to succeed.
    return (ItemShareableListsFilterBinding)bind(component, view, R.layout.item_shareable_lists_filter);
  }
}
