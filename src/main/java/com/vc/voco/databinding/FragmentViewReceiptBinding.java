/*
 * Gives typed access to the fragment_view_receipt layout and its receipt ImageView. There are two
 * ways to get an instance: inflating the layout through one of the inflate overloads, or wrapping
 * an already inflated view with bind. Every overload without a component argument fetches
 * DataBindingUtil's default component and passes it on. All paths end in ViewDataBinding, which
 * builds the concrete binding for the layout id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class FragmentViewReceiptBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped to the imageViewReceipt id.
   */
  @NonNull
  public final ImageView imageViewReceipt;

  protected FragmentViewReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewReceipt = imageViewReceipt;
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true. root may be null, and then the
   * view is not attached.
   */
  @NonNull
  public static FragmentViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding inflateInternal returns. The result is then
    // typed as this class.
    return ViewDataBinding.<FragmentViewReceiptBinding>inflateInternal(inflater, R.layout.fragment_view_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which ends in inflateInternal with a null parent and
    // no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentViewReceiptBinding>inflateInternal(inflater, R.layout.fragment_view_receipt, null, false, component);
  }

  public static FragmentViewReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes view and the layout id to ViewDataBinding's bind and casts the result to this type.
    return (FragmentViewReceiptBinding)bind(component, view, R.layout.fragment_view_receipt);
  }
}
