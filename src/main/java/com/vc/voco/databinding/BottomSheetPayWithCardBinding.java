/*
 * Typed base for the pay-with-card bottom sheet, holding final references to its button, card
 * container, linked-card view and two text views. The static inflate overloads create the
 * bottom_sheet_pay_with_card layout, and bind attaches to an already inflated view. Each overload
 * without a component argument passes DataBindingUtil's default component to its component-taking
 * sibling, and the views arrive through the protected constructor from a concrete subclass.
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

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;
import com.vc.voco.features.cardLinking.views.LinkedCardView;

public abstract class BottomSheetPayWithCardBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Button buttonGotIt;

  @NonNull
  public final MaterialCardView layoutCardDetailsCard;

  @NonNull
  public final LinkedCardView linkedCardView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must pass its views in that
   * order; _localFieldCount sizes the superclass's table of observed fields.
   */
  protected BottomSheetPayWithCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonGotIt, MaterialCardView layoutCardDetailsCard, LinkedCardView linkedCardView,
      TextView textViewDescription, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGotIt = buttonGotIt;
    this.layoutCardDetailsCard = layoutCardDetailsCard;
    this.linkedCardView = linkedCardView;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static BottomSheetPayWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPayWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, and adds the result to root only when attachToRoot is true.
    return ViewDataBinding.<BottomSheetPayWithCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_pay_with_card, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPayWithCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPayWithCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the inflated root gets no layout params from a parent.
    return ViewDataBinding.<BottomSheetPayWithCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_pay_with_card, null, false, component);
  }

  public static BottomSheetPayWithCardBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetPayWithCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the superclass can pick the binding class for this layout.
    return (BottomSheetPayWithCardBinding)bind(component, view, R.layout.bottom_sheet_pay_with_card);
  }
}
