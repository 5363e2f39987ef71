/*
 * Binds the bottom_sheet_card_linked layout: seven views with ids, a nested ViewCardDetailsBinding
 * for an included layout, and one bindable CardItemResponse variable. Callers set the card through
 * setCardItem, which is left abstract for a concrete subclass, and read it back with getCardItem.
 * The static inflate and bind methods resolve through this layout's id, and the overloads without
 * a component use DataBindingUtil's default component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bribenor.data.dto.CardItemResponse;
import com.vc.voco.R;

public abstract class BottomSheetCardLinkedBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonGotIt;

  @NonNull
  public final ImageView imageViewCardLinkedAnimation;

  @NonNull
  public final LinearLayout layoutCardDetails;

  @NonNull
  public final LinearLayout layoutTextBoom;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  @Bindable
  protected CardItemResponse mCardItem;

  /**
   * Abstract, so the concrete binding decides how setting a card updates the views; the parameter
   * may be null.
   */
  public abstract void setCardItem(@Nullable CardItemResponse cardItem);

  @Nullable
  public CardItemResponse getCardItem() {
    return mCardItem;
  }

  /**
   * viewCardDetails is the binding of an included layout. It is passed in whole rather than as a
   * single view, so the views inside it are reached through that binding.
   */
  protected BottomSheetCardLinkedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonGotIt, ImageView imageViewCardLinkedAnimation,
      LinearLayout layoutCardDetails, LinearLayout layoutTextBoom,
      ConstraintLayout parentLayout, TextView textViewDescription, TextView textViewTitle,
      ViewCardDetailsBinding viewCardDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGotIt = buttonGotIt;
    this.imageViewCardLinkedAnimation = imageViewCardLinkedAnimation;
    this.layoutCardDetails = layoutCardDetails;
    this.layoutTextBoom = layoutTextBoom;
    this.parentLayout = parentLayout;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
    this.viewCardDetails = viewCardDetails;
  }

  /**
   * Declared after the constructor, but still final and assigned exactly once there.
   */
  @NonNull
  public final ViewCardDetailsBinding viewCardDetails;

  @NonNull
  public static BottomSheetCardLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCardLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves this layout id to its concrete binding class and inflates it,
    // attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetCardLinkedBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_linked, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCardLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCardLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCardLinkedBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_linked, null, false, component);
  }

  public static BottomSheetCardLinkedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCardLinkedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout and casts the result to this type.
    return (BottomSheetCardLinkedBinding)bind(component, view, R.layout.bottom_sheet_card_linked);
  }
}
