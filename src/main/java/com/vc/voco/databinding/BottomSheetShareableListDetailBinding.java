/*
 * Declares the view references and the shareableItem variable for the
 * bottom_sheet_shareable_list_detail layout, and leaves setShareableItem to a subclass that turns
 * the item into view state. The inflate and bind methods that take no component pass the default
 * DataBindingComponent to the deprecated overloads. Those overloads call ViewDataBinding's
 * inflateInternal, or bind, with this layout's id. Callers reach the views through the public
 * final fields and supply data through setShareableItem.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.bribenor.data.dto.ShareableListItem;
import com.vc.voco.R;

public abstract class BottomSheetShareableListDetailBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the slot the subclass maps for it, and is
   * non-null.
   */
  @NonNull
  public final ImageView ImageViewEditShareableList;

  @NonNull
  public final ImageView ImageViewShareShareableList;

  @NonNull
  public final Button buttonMap;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView imageViewShareableListOwner;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollView2;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final RecyclerView recyclerViewShareableListRestaurants;

  @NonNull
  public final TextView textDeleteUnfollow;

  @NonNull
  public final TextView textShareableListCity;

  @NonNull
  public final TextView textShareableListEditOwner;

  @NonNull
  public final TextView textShareableListName;

  @NonNull
  public final TextView textShareableListOwner;

  @NonNull
  public final TextView textViewVisited;

  @NonNull
  public final View viewEmptyViewShareable;

  @NonNull
  public final MaterialCardView viewShareableDeleteUnfollow;

  /**
   * Holds whatever setShareableItem last stored, and is null until then. getShareableItem returns
   * it as is, and the subclass reads it on each binding pass.
   */
  @Bindable
  protected ShareableListItem mShareableItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The constructor only
   * stores the views, so a subclass must pass them in exactly this parameter order.
   */
  protected BottomSheetShareableListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ImageViewEditShareableList,
      ImageView ImageViewShareShareableList, Button buttonMap, ImageView closeButton,
      ImageView imageViewShareableListOwner, LinearLayout linearLayout,
      NestedScrollView nestedScrollView2, ImageView progressBar,
      RecyclerView recyclerViewShareableListRestaurants, TextView textDeleteUnfollow,
      TextView textShareableListCity, TextView textShareableListEditOwner,
      TextView textShareableListName, TextView textShareableListOwner, TextView textViewVisited,
      View viewEmptyViewShareable, MaterialCardView viewShareableDeleteUnfollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ImageViewEditShareableList = ImageViewEditShareableList;
    this.ImageViewShareShareableList = ImageViewShareShareableList;
    this.buttonMap = buttonMap;
    this.closeButton = closeButton;
    this.imageViewShareableListOwner = imageViewShareableListOwner;
    this.linearLayout = linearLayout;
    this.nestedScrollView2 = nestedScrollView2;
    this.progressBar = progressBar;
    this.recyclerViewShareableListRestaurants = recyclerViewShareableListRestaurants;
    this.textDeleteUnfollow = textDeleteUnfollow;
    this.textShareableListCity = textShareableListCity;
    this.textShareableListEditOwner = textShareableListEditOwner;
    this.textShareableListName = textShareableListName;
    this.textShareableListOwner = textShareableListOwner;
    this.textViewVisited = textViewVisited;
    this.viewEmptyViewShareable = viewEmptyViewShareable;
    this.viewShareableDeleteUnfollow = viewShareableDeleteUnfollow;
  }

  /**
   * BottomSheetShareableListDetailBindingImpl stores the item, marks it dirty and requests a
   * rebind, so the views change on the next binding pass rather than during this call.
   */
  public abstract void setShareableItem(@Nullable ShareableListItem shareableItem);

  @Nullable
  public ShareableListItem getShareableItem() {
    return mShareableItem;
  }

  @NonNull
  public static BottomSheetShareableListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object; otherwise it inflates
   * the same layout as {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetShareableListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds its binding through the given component.
    return ViewDataBinding.<BottomSheetShareableListDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_shareable_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetShareableListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object; otherwise it inflates
   * the same layout as {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetShareableListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetShareableListDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_shareable_list_detail, null, false, component);
  }

  @NonNull
  public static BottomSheetShareableListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as an Object; otherwise it binds
   * the same way as {@link #bind(View)}.
   */
  @Deprecated
  @NonNull
  public static BottomSheetShareableListDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the layout id, and the cast relies on this
    // layout mapping to this binding type.
    return (BottomSheetShareableListDetailBinding)bind(component, view, R.layout.bottom_sheet_shareable_list_detail);
  }
}
