/*
 * Exposes the 25 views with ids in the bottom_sheet_brand_detail layout as final fields. They
 * cover two areas: a scrolling brand section with images, a balance and a redeem WebView, and a
 * cart panel with a RecyclerView, a processing fee row, a total, and clear and continue controls.
 * Every static inflate and bind method resolves to this layout's id; the overloads without a
 * component pass DataBindingUtil's default component. Fields are typed by view class, so
 * balanceBackground, divider, emptyView and infoIcon are plain Views, and clearButton is a
 * TextView rather than a Button.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class BottomSheetBrandDetailBinding extends ViewDataBinding {
  @NonNull
  public final View balanceBackground;

  @NonNull
  public final RecyclerView cartDetails;

  @NonNull
  public final TextView cartTotal;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView giftCardAlertDialog;

  @NonNull
  public final TextView giftCardsTitle;

  @NonNull
  public final TextView goToPurchases;

  @NonNull
  public final ImageView imageViewBrandImage;

  @NonNull
  public final MaterialCardView imageViewBrandImageCard;

  @NonNull
  public final ImageView imageViewBrandName;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final View infoIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView processingFeeAmount;

  @NonNull
  public final ConstraintLayout processingFeeDetails;

  @NonNull
  public final TextView processingFeeText;

  @NonNull
  public final ConstraintLayout purchaseCartDialog;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewRedeem;

  @NonNull
  public final LinearLayout viewCredits;

  /**
   * A WebView has no setText, so callers must load the redeem description into it as HTML or a
   * URL.
   */
  @NonNull
  public final WebView webViewRedeemDes;

  /**
   * Parameters run in alphabetical field order, and the subclass must pass views in exactly this
   * order. Many parameters share a type, so a swap would still compile but would assign the wrong
   * view.
   */
  protected BottomSheetBrandDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View balanceBackground, RecyclerView cartDetails, TextView cartTotal,
      TextView clearButton, Button continueButton, View divider, View emptyView,
      TextView giftCardAlertDialog, TextView giftCardsTitle, TextView goToPurchases,
      ImageView imageViewBrandImage, MaterialCardView imageViewBrandImageCard,
      ImageView imageViewBrandName, ImageView imageViewDownArrow, View infoIcon,
      NestedScrollView nestedScrollView, TextView processingFeeAmount,
      ConstraintLayout processingFeeDetails, TextView processingFeeText,
      ConstraintLayout purchaseCartDialog, TextView textView, TextView textViewBalance,
      TextView textViewRedeem, LinearLayout viewCredits, WebView webViewRedeemDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceBackground = balanceBackground;
    this.cartDetails = cartDetails;
    this.cartTotal = cartTotal;
    this.clearButton = clearButton;
    this.continueButton = continueButton;
    this.divider = divider;
    this.emptyView = emptyView;
    this.giftCardAlertDialog = giftCardAlertDialog;
    this.giftCardsTitle = giftCardsTitle;
    this.goToPurchases = goToPurchases;
    this.imageViewBrandImage = imageViewBrandImage;
    this.imageViewBrandImageCard = imageViewBrandImageCard;
    this.imageViewBrandName = imageViewBrandName;
    this.imageViewDownArrow = imageViewDownArrow;
    this.infoIcon = infoIcon;
    this.nestedScrollView = nestedScrollView;
    this.processingFeeAmount = processingFeeAmount;
    this.processingFeeDetails = processingFeeDetails;
    this.processingFeeText = processingFeeText;
    this.purchaseCartDialog = purchaseCartDialog;
    this.textView = textView;
    this.textViewBalance = textViewBalance;
    this.textViewRedeem = textViewRedeem;
    this.viewCredits = viewCredits;
    this.webViewRedeemDes = webViewRedeemDes;
  }

  @NonNull
  public static BottomSheetBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload then performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null its layout params are applied to the inflated root, and attachToRoot
    // true also adds the root to it.
    return ViewDataBinding.<BottomSheetBrandDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_brand_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation without a parent: layout params are not resolved against any container, and
    // nothing is attached.
    return ViewDataBinding.<BottomSheetBrandDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_brand_detail, null, false, component);
  }

  public static BottomSheetBrandDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBrandDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view tree already inflated from this layout instead of inflating a new one, and
    // casts the result to this type.
    return (BottomSheetBrandDetailBinding)bind(component, view, R.layout.bottom_sheet_brand_detail);
  }
}
