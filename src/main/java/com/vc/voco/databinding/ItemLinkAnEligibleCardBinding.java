/*
 * Exposes the two text views of the item_link_an_eligible_card layout, a card-link label and its
 * description. Static factories inflate that layout or bind a view already inflated from it. Short
 * overloads fill in the default binding component and forward to deprecated ones that accept it.
 * Those pass the layout id to the data binding base class, which returns the concrete subclass.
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

import com.vc.voco.R;

public abstract class ItemLinkAnEligibleCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewLinkCard;

  @NonNull
  public final TextView textViewLinkCardDescription;

  /**
   * Assigns the views in parameter order, link text first, and subclasses must pass them that way.
   */
  protected ItemLinkAnEligibleCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewLinkCard, TextView textViewLinkCardDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewLinkCard = textViewLinkCard;
    this.textViewLinkCardDescription = textViewLinkCardDescription;
  }

  @NonNull
  public static ItemLinkAnEligibleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkAnEligibleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemLinkAnEligibleCardBinding>inflateInternal(inflater, R.layout.item_link_an_eligible_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLinkAnEligibleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkAnEligibleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters apply to the root.
    return ViewDataBinding.<ItemLinkAnEligibleCardBinding>inflateInternal(inflater, R.layout.item_link_an_eligible_card, null, false, component);
  }

  public static ItemLinkAnEligibleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkAnEligibleCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the item_link_an_eligible_card layout id.
    return (ItemLinkAnEligibleCardBinding)bind(component, view, R.layout.item_link_an_eligible_card);
  }
}
