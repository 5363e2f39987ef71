/*
 * Gives typed access to the pay-with-linked-card layout through one description text view and
 * static factories. The factories inflate item_pay_with_linked_card or attach to a view that is
 * already inflated. Each overload without a component fetches DataBindingUtil's default component
 * and passes it to the matching overload that takes one. That overload then calls ViewDataBinding
 * with this layout's id.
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

public abstract class ItemPayWithLinkedCardBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass located, and final afterwards.
   */
  @NonNull
  public final TextView textViewPayWithCardDescription;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass will track.
   */
  protected ItemPayWithLinkedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewPayWithCardDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewPayWithCardDescription = textViewPayWithCardDescription;
  }

  @NonNull
  public static ItemPayWithLinkedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayWithLinkedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPayWithLinkedCardBinding>inflateInternal(inflater, R.layout.item_pay_with_linked_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPayWithLinkedCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPayWithLinkedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPayWithLinkedCardBinding>inflateInternal(inflater, R.layout.item_pay_with_linked_card, null, false, component);
  }

  public static ItemPayWithLinkedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPayWithLinkedCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Intended for a view already inflated from item_pay_with_linked_card; the cast depends on
    // that.
    return (ItemPayWithLinkedCardBinding)bind(component, view, R.layout.item_pay_with_linked_card);
  }
}
