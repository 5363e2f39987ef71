/*
 * Exposes the three views of the receipt-viewing bottom sheet: a ViewPager for images, a count
 * TextView and a cancel TextView. The constructor keeps them as public final fields. The static
 * inflate overloads all reach the component-taking inflate calls for this layout id. Any overload
 * that omits the component supplies DataBindingUtil's default. The bind overloads attach a binding
 * to an existing view tree.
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
import androidx.viewpager.widget.ViewPager;

import com.vc.voco.R;

public abstract class BottomSheetViewReceiptBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewCancel;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final ViewPager viewPagerImages;

  /**
   * The views are stored once and never reassigned. Their types must match the layout, or the
   * caller's casts fail earlier.
   */
  protected BottomSheetViewReceiptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textViewCancel, TextView textViewCount,
      ViewPager viewPagerImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewCancel = textViewCancel;
    this.textViewCount = textViewCount;
    this.viewPagerImages = viewPagerImages;
  }

  @NonNull
  public static BottomSheetViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree joins root. Otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<BottomSheetViewReceiptBinding>inflateInternal(inflater, R.layout.bottom_sheet_view_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetViewReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the detached inflate below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetViewReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built with no parent, so its root's layout parameters come from no container.
    return ViewDataBinding.<BottomSheetViewReceiptBinding>inflateInternal(inflater, R.layout.bottom_sheet_view_receipt, null, false, component);
  }

  public static BottomSheetViewReceiptBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetViewReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to the receipt-sheet type.
    return (BottomSheetViewReceiptBinding)bind(component, view, R.layout.bottom_sheet_view_receipt);
  }
}
