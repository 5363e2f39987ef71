/*
 * Gives typed access to the views of the item_shareable_list_restaurant layout. Exposes final
 * references to the card, the row, an image, a group of rating image views, text views for the
 * name, neighbourhood, price, tags and reward figures, and a visited check, all set once by the
 * constructor. Static inflate and bind methods create or attach the binding by layout id. The
 * overloads without a component fill in DataBindingUtil's default component, and the deprecated
 * overloads that take one call inflateInternal or bind.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

/**
 * Abstract base listing only the view references; the concrete binding fills them from the layout.
 */
public abstract class ItemShareableListRestaurantBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * The container for the rating image views and review figures.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutReviewRating;

  @NonNull
  public final ImageView imageViewRestaurantImage;

  @NonNull
  public final ImageView imageViewYelpIcon;

  /**
   * imageViewYelpRating1 to imageViewYelpRating5 are five separate references rather than an
   * array, so callers address each rating image by its field.
   */
  @NonNull
  public final ImageView imageViewYelpRating1;

  @NonNull
  public final ImageView imageViewYelpRating2;

  @NonNull
  public final ImageView imageViewYelpRating3;

  @NonNull
  public final ImageView imageViewYelpRating4;

  @NonNull
  public final ImageView imageViewYelpRating5;

  /**
   * Typed as plain View rather than TextView, so only View methods are available without a cast.
   */
  @NonNull
  public final View numberReviewRating;

  /**
   * Also a plain View, like numberReviewRating.
   */
  @NonNull
  public final View reviewRating;

  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final TextView textViewDivider;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNeighbourhoodName;

  @NonNull
  public final TextView textViewPriceRating;

  @NonNull
  public final TextView textViewRewardPercentage;

  @NonNull
  public final TextView textViewSurgingReward;

  @NonNull
  public final TextView textViewTags;

  /**
   * An ImageView, so showing or hiding it is up to whoever holds the binding.
   */
  @NonNull
  public final ImageView visitedCheck;

  /**
   * Views are taken in the same order as the field declarations; the concrete subclass must cast
   * each slot to the matching type or construction fails with ClassCastException.
   */
  protected ItemShareableListRestaurantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView card, ConstraintLayout constraintLayoutReviewRating,
      ImageView imageViewRestaurantImage, ImageView imageViewYelpIcon, ImageView imageViewYelpRating1,
      ImageView imageViewYelpRating2, ImageView imageViewYelpRating3, ImageView imageViewYelpRating4,
      ImageView imageViewYelpRating5, View numberReviewRating, View reviewRating,
      ConstraintLayout row, TextView textViewDivider, TextView textViewName,
      TextView textViewNeighbourhoodName, TextView textViewPriceRating,
      TextView textViewRewardPercentage, TextView textViewSurgingReward, TextView textViewTags,
      ImageView visitedCheck) {
    // _localFieldCount is forwarded unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.constraintLayoutReviewRating = constraintLayoutReviewRating;
    this.imageViewRestaurantImage = imageViewRestaurantImage;
    this.imageViewYelpIcon = imageViewYelpIcon;
    this.imageViewYelpRating1 = imageViewYelpRating1;
    this.imageViewYelpRating2 = imageViewYelpRating2;
    this.imageViewYelpRating3 = imageViewYelpRating3;
    this.imageViewYelpRating4 = imageViewYelpRating4;
    this.imageViewYelpRating5 = imageViewYelpRating5;
    this.numberReviewRating = numberReviewRating;
    this.reviewRating = reviewRating;
    this.row = row;
    this.textViewDivider = textViewDivider;
    this.textViewName = textViewName;
    this.textViewNeighbourhoodName = textViewNeighbourhoodName;
    this.textViewPriceRating = textViewPriceRating;
    this.textViewRewardPercentage = textViewRewardPercentage;
    this.textViewSurgingReward = textViewSurgingReward;
    this.textViewTags = textViewTags;
    this.visitedCheck = visitedCheck;
  }

  @NonNull
  public static ItemShareableListRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into the given parent with the default component; attachToRoot decides whether the
    // view is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareableListRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path with a parent ends here with the item_shareable_list_restaurant layout
    // id.
    return ViewDataBinding.<ItemShareableListRestaurantBinding>inflateInternal(inflater, R.layout.item_shareable_list_restaurant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShareableListRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller places the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareableListRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent.
    return ViewDataBinding.<ItemShareableListRestaurantBinding>inflateInternal(inflater, R.layout.item_shareable_list_restaurant, null, false, component);
  }

  @NonNull
  public static ItemShareableListRestaurantBinding bind(@NonNull View view) {
    // Binds an already-inflated root of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShareableListRestaurantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding for this layout id is an
    // ItemShareableListRestaurantBinding.
    return (ItemShareableListRestaurantBinding)bind(component, view, R.layout.item_shareable_list_restaurant);
  }
}
