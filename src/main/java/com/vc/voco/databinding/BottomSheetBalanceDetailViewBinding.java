/*
 * Exposes the eight views with ids in the bottom_sheet_balance_detail_view layout as final fields.
 * They include a header, an amount TextView, a history RecyclerView, a progress ImageView and a
 * store Button. Every static factory ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id. The overloads without a component first fetch DataBindingUtil's default component,
 * so callers normally use inflate(inflater) or bind(view).
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetBalanceDetailViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowDown;

  @NonNull
  public final TextView balanceHeader;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final RecyclerView recyclerViewBalanceHistory;

  /**
   * A ConstraintLayout in slot 1, separate from the root layout, which the subclass keeps in its
   * own field.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textViewBalanceAmount;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final Button visitStoreButton;

  /**
   * Each final field is assigned once here, from views the subclass has already found and cast by
   * slot.
   */
  protected BottomSheetBalanceDetailViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton arrowDown, TextView balanceHeader, ImageView progressBar,
      RecyclerView recyclerViewBalanceHistory, ConstraintLayout relativeLayout,
      TextView textViewBalanceAmount, View titleDivider, Button visitStoreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.balanceHeader = balanceHeader;
    this.progressBar = progressBar;
    this.recyclerViewBalanceHistory = recyclerViewBalanceHistory;
    this.relativeLayout = relativeLayout;
    this.textViewBalanceAmount = textViewBalanceAmount;
    this.titleDivider = titleDivider;
    this.visitStoreButton = visitStoreButton;
  }

  @NonNull
  public static BottomSheetBalanceDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBalanceDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id through DataBindingUtil, which selects the concrete
    // binding class registered for that id.
    return ViewDataBinding.<BottomSheetBalanceDetailViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_balance_detail_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBalanceDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBalanceDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the root to a container.
    return ViewDataBinding.<BottomSheetBalanceDetailViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_balance_detail_view, null, false, component);
  }

  public static BottomSheetBalanceDetailViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBalanceDetailViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from this layout. The cast relies on that layout id
    // mapping to this binding type.
    return (BottomSheetBalanceDetailViewBinding)bind(component, view, R.layout.bottom_sheet_balance_detail_view);
  }
}
