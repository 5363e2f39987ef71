/*
 * Holds typed references to the views of the promo-added bottom-sheet layout and gives static
 * entry points that either inflate that layout or wrap a view tree that is already inflated. Each
 * non-deprecated inflate or bind overload passes DataBindingUtil's default component to its
 * deprecated twin. That twin hands the layout id to ViewDataBinding, which builds the concrete
 * binding and returns it typed as this class.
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

import com.vc.voco.R;

public abstract class BottomSheetPromoAddedBinding extends ViewDataBinding {
  @NonNull
  public final Button gotItButton;

  /**
   * The included promo item is exposed as its own binding rather than as a view, so callers reach
   * its child views through this field.
   */
  @NonNull
  public final ItemPromoListViewBinding layoutPromo;

  @NonNull
  public final TextView promoAddedHeader;

  @NonNull
  public final TextView promoAddedMsg;

  protected BottomSheetPromoAddedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button gotItButton, ItemPromoListViewBinding layoutPromo, TextView promoAddedHeader,
      TextView promoAddedMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotItButton = gotItButton;
    this.layoutPromo = layoutPromo;
    this.promoAddedHeader = promoAddedHeader;
    this.promoAddedMsg = promoAddedMsg;
  }

  @NonNull
  public static BottomSheetPromoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true; in that case the inflated
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPromoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetPromoAddedBinding>inflateInternal(inflater, R.layout.bottom_sheet_promo_added, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetPromoAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPromoAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated view detached and without parent
    // layout parameters.
    return ViewDataBinding.<BottomSheetPromoAddedBinding>inflateInternal(inflater, R.layout.bottom_sheet_promo_added, null, false, component);
  }

  @NonNull
  public static BottomSheetPromoAddedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetPromoAddedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout; the cast assumes the lookup returns the binding type
    // for this layout id.
    return (BottomSheetPromoAddedBinding)bind(component, view, R.layout.bottom_sheet_promo_added);
  }
}
