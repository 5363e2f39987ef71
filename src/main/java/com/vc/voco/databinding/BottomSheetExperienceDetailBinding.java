/*
 * Holds typed references to the thirteen views of the bottom_sheet_experience_detail layout and
 * offers static ways to obtain a binding for it. The inflate overloads build a new view tree from
 * R.layout.bottom_sheet_experience_detail through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a tree that already exists. Overloads without a component argument forward to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent(). A subclass constructor fills the
 * final fields once, so each field points at a view of that one tree for the life of the binding.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class BottomSheetExperienceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonPurchase;

  @NonNull
  public final ImageView imageViewBrandImage;

  @NonNull
  public final MaterialCardView imageViewBrandImageCard;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPurchase;

  @NonNull
  public final TextView textViewSeated;

  @NonNull
  public final View view2;

  @NonNull
  public final LinearLayout viewCredits;

  @NonNull
  public final LinearLayout viewDetail;

  /**
   * Arguments arrive in alphabetical order of field name, not in the order the views appear in the
   * layout. A subclass must pass its looked-up views in exactly this order, or a view lands in the
   * wrong field. _localFieldCount tells ViewDataBinding how many observable slots to track.
   */
  protected BottomSheetExperienceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonPurchase, ImageView imageViewBrandImage,
      MaterialCardView imageViewBrandImageCard, ImageView imageViewDownArrow, TextView textView,
      TextView textViewBalance, TextView textViewName, TextView textViewPrice,
      TextView textViewPurchase, TextView textViewSeated, View view2, LinearLayout viewCredits,
      LinearLayout viewDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPurchase = buttonPurchase;
    this.imageViewBrandImage = imageViewBrandImage;
    this.imageViewBrandImageCard = imageViewBrandImageCard;
    this.imageViewDownArrow = imageViewDownArrow;
    this.textView = textView;
    this.textViewBalance = textViewBalance;
    this.textViewName = textViewName;
    this.textViewPrice = textViewPrice;
    this.textViewPurchase = textViewPurchase;
    this.textViewSeated = textViewSeated;
    this.view2 = view2;
    this.viewCredits = viewCredits;
    this.viewDetail = viewDetail;
  }

  @NonNull
  public static BottomSheetExperienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new tree is added to root. When it is false, root only
    // supplies layout parameters for the top view, and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetExperienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetExperienceDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_experience_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetExperienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the top view's layout_ attributes are not resolved against any
    // container at inflation time.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetExperienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated tree detached.
    return ViewDataBinding.<BottomSheetExperienceDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_experience_detail, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one. The view should be the root of
   * bottom_sheet_experience_detail, because the layout id passed below selects which binding type
   * is built.
   */
  public static BottomSheetExperienceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetExperienceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (BottomSheetExperienceDetailBinding)bind(component, view, R.layout.bottom_sheet_experience_detail);
  }
}
