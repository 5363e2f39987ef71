/*
 * Gives typed access to the eight views of the bottom_sheet_dont_see_a_reward layout, the root
 * LinearLayout among them, through public final fields. Static inflate overloads build the view
 * tree from that layout id with inflateInternal, and bind overloads wrap a tree that is already
 * inflated. Overloads without a component pass the default from DataBindingUtil. The fields hold
 * views only, and the class holds no data or listeners.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetDontSeeARewardBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonManageCards;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewGetHelp;

  /**
   * This is the layout's root view itself; the concrete binding fills it from slot 0 rather than
   * from an id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView progressBar;

  /**
   * Exposed so callers can attach an adapter and a layout manager; this class sets neither.
   */
  @NonNull
  public final RecyclerView recyclerViewLinkedCards;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final Button uploadReceiptButton;

  /**
   * Subclasses pass the views in the same order as the field list; the eight assignments simply
   * store them.
   */
  protected BottomSheetDontSeeARewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonManageCards, ImageView imageViewBack,
      ImageView imageViewGetHelp, LinearLayout parent, ImageView progressBar,
      RecyclerView recyclerViewLinkedCards, TextView textViewDescription,
      Button uploadReceiptButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonManageCards = buttonManageCards;
    this.imageViewBack = imageViewBack;
    this.imageViewGetHelp = imageViewGetHelp;
    this.parent = parent;
    this.progressBar = progressBar;
    this.recyclerViewLinkedCards = recyclerViewLinkedCards;
    this.textViewDescription = textViewDescription;
    this.uploadReceiptButton = uploadReceiptButton;
  }

  @NonNull
  public static BottomSheetDontSeeARewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent gives layout params, and attachToRoot chooses whether the new view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDontSeeARewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties the result to this layout id; the overloads that take a component are marked
    // deprecated.
    return ViewDataBinding.<BottomSheetDontSeeARewardBinding>inflateInternal(inflater, R.layout.bottom_sheet_dont_see_a_reward, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDontSeeARewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file get no parent to
    // resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDontSeeARewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDontSeeARewardBinding>inflateInternal(inflater, R.layout.bottom_sheet_dont_see_a_reward, null, false, component);
  }

  public static BottomSheetDontSeeARewardBinding bind(@NonNull View view) {
    // Use this when the view tree already exists, for example a view handed over by the framework.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDontSeeARewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from this same layout.
    return (BottomSheetDontSeeARewardBinding)bind(component, view, R.layout.bottom_sheet_dont_see_a_reward);
  }
}
