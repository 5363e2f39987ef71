/*
 * Gives typed access to the item_processing_fee_example_3 layout through one subtitle text view
 * and static factories. The factories inflate that layout or attach to a view that is already
 * inflated. Each overload without a component fetches DataBindingUtil's default component and
 * passes it to the matching overload that takes one. That overload then calls ViewDataBinding with
 * the fixed layout id.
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

public abstract class ItemProcessingFeeExample3Binding extends ViewDataBinding {
  /**
   * Stored once in the constructor and final afterwards.
   */
  @NonNull
  public final TextView innerSubTitle;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable fields that
   * subclasses track.
   */
  protected ItemProcessingFeeExample3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView innerSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.innerSubTitle = innerSubTitle;
  }

  @NonNull
  public static ItemProcessingFeeExample3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProcessingFeeExample3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProcessingFeeExample3Binding>inflateInternal(inflater, R.layout.item_processing_fee_example_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProcessingFeeExample3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: root is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProcessingFeeExample3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProcessingFeeExample3Binding>inflateInternal(inflater, R.layout.item_processing_fee_example_3, null, false, component);
  }

  public static ItemProcessingFeeExample3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProcessingFeeExample3Binding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from item_processing_fee_example_3; the cast relies on that.
    return (ItemProcessingFeeExample3Binding)bind(component, view, R.layout.item_processing_fee_example_3);
  }
}
