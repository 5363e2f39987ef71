/*
 * Gives code typed access to the mid-card warning layout through one text view field and static
 * factories. The factories either inflate item_mid_card_warning or attach to a view that is
 * already inflated. Each overload without a component fetches DataBindingUtil's default component
 * and passes it to the matching overload that takes one. That overload then calls into
 * ViewDataBinding.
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

public abstract class ItemMidCardWarningBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found, and final, so it cannot be
   * replaced later.
   */
  @NonNull
  public final TextView textViewMIDWarning;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields that a subclass
   * tracks.
   */
  protected ItemMidCardWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewMIDWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewMIDWarning = textViewMIDWarning;
  }

  @NonNull
  public static ItemMidCardWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added under root. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMidCardWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the fixed layout id, so this factory always inflates item_mid_card_warning.
    return ViewDataBinding.<ItemMidCardWarningBinding>inflateInternal(inflater, R.layout.item_mid_card_warning, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMidCardWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMidCardWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMidCardWarningBinding>inflateInternal(inflater, R.layout.item_mid_card_warning, null, false, component);
  }

  public static ItemMidCardWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMidCardWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from item_mid_card_warning; the cast assumes the view came
    // from that layout.
    return (ItemMidCardWarningBinding)bind(component, view, R.layout.item_mid_card_warning);
  }
}
