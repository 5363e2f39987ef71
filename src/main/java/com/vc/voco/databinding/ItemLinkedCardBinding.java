/*
 * Gives typed access to the views of the item_linked_card layout: a select button, a background
 * image, expiration and type texts, and a plain view used as an expired tag. It also holds a
 * nested ItemMidCardWarningBinding, which is itself a binding object, so its views are reached
 * through its own fields. Static factories inflate the layout or bind an existing view. Short
 * overloads use the default binding component and forward to deprecated ones that take it
 * explicitly, all through the data binding base class with the layout id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemLinkedCardBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSelectCard;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final TextView cardExpiration;

  @NonNull
  public final TextView cardType;

  /**
   * Typed as View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View expiredTag;

  @NonNull
  public final ItemMidCardWarningBinding itemMIDCardWarning;

  /**
   * Subclasses pass the six references in this order, with the nested binding last.
   */
  protected ItemLinkedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSelectCard, ImageView cardBackground, TextView cardExpiration, TextView cardType,
      View expiredTag, ItemMidCardWarningBinding itemMIDCardWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSelectCard = buttonSelectCard;
    this.cardBackground = cardBackground;
    this.cardExpiration = cardExpiration;
    this.cardType = cardType;
    this.expiredTag = expiredTag;
    this.itemMIDCardWarning = itemMIDCardWarning;
  }

  @NonNull
  public static ItemLinkedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: with attachToRoot false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ItemLinkedCardBinding>inflateInternal(inflater, R.layout.item_linked_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLinkedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLinkedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller adds the returned root view itself.
    return ViewDataBinding.<ItemLinkedCardBinding>inflateInternal(inflater, R.layout.item_linked_card, null, false, component);
  }

  public static ItemLinkedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLinkedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_linked_card layout id.
    return (ItemLinkedCardBinding)bind(component, view, R.layout.item_linked_card);
  }
}
