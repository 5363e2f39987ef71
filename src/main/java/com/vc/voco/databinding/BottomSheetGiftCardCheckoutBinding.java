/*
 * Gives typed access to the checkout sheet of bottom_sheet_gift_card_checkout. This covers the
 * cart list, the fee and total texts, the pre- and post-confirmation containers, and the nested
 * binding of an included swipe-button layout. Instances come from the inflate overloads, which
 * inflate R.layout.bottom_sheet_gift_card_checkout, or from the bind overloads, which wrap an
 * existing tree. Overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones. Unlike the other fields,
 * swipeButton is a binding rather than a view, so the subclass keeps its rebinds and lifecycle in
 * step with this one.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetGiftCardCheckoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  /**
   * The root of the layout. The subclass takes it from slot 0 of the mapped array.
   */
  @NonNull
  public final FrameLayout bottomSheetCheckout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RecyclerView cartDetails;

  @NonNull
  public final TextView cartTotal;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final View infoIcon;

  @NonNull
  public final ConstraintLayout postConfirmationLayout;

  /**
   * Container that holds the included swipe-button layout. The subclass's include table attaches
   * that layout to slot 1, which is this view.
   */
  @NonNull
  public final ConstraintLayout preConfirmationLayout;

  @NonNull
  public final TextView processingFeeAmount;

  @NonNull
  public final ConstraintLayout processingFeeDetails;

  @NonNull
  public final TextView processingFeeText;

  /**
   * Binding object of the included item_purchase_card_swipe_button layout. Its own views are
   * reached through it, and this binding invalidates it, checks it for pending work and runs its
   * rebind together with its own.
   */
  @NonNull
  public final ItemPurchaseCardSwipeButtonBinding swipeButton;

  @NonNull
  public final View tick;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView videoView;

  /**
   * The parameters are in alphabetical order of the field names, so bottomDivider comes first and
   * videoView last. The subclass passes its slots in exactly this order.
   */
  protected BottomSheetGiftCardCheckoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, FrameLayout bottomSheetCheckout,
      TextView bottomText, RecyclerView cartDetails, TextView cartTotal,
      ImageView imageViewDownArrow, View infoIcon, ConstraintLayout postConfirmationLayout,
      ConstraintLayout preConfirmationLayout, TextView processingFeeAmount,
      ConstraintLayout processingFeeDetails, TextView processingFeeText,
      ItemPurchaseCardSwipeButtonBinding swipeButton, View tick, TextView title, View topDivider,
      ImageView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.bottomSheetCheckout = bottomSheetCheckout;
    this.bottomText = bottomText;
    this.cartDetails = cartDetails;
    this.cartTotal = cartTotal;
    this.imageViewDownArrow = imageViewDownArrow;
    this.infoIcon = infoIcon;
    this.postConfirmationLayout = postConfirmationLayout;
    this.preConfirmationLayout = preConfirmationLayout;
    this.processingFeeAmount = processingFeeAmount;
    this.processingFeeDetails = processingFeeDetails;
    this.processingFeeText = processingFeeText;
    this.swipeButton = swipeButton;
    this.tick = tick;
    this.title = title;
    this.topDivider = topDivider;
    this.videoView = videoView;
  }

  @NonNull
  public static BottomSheetGiftCardCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGiftCardCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGiftCardCheckoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_gift_card_checkout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGiftCardCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not in any hierarchy yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGiftCardCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot leave the tree detached.
    return ViewDataBinding.<BottomSheetGiftCardCheckoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_gift_card_checkout, null, false, component);
  }

  /**
   * The passed view should be the root of bottom_sheet_gift_card_checkout, since that layout id
   * selects this binding type.
   */
  public static BottomSheetGiftCardCheckoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetGiftCardCheckoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind.
    return (BottomSheetGiftCardCheckoutBinding)bind(component, view, R.layout.bottom_sheet_gift_card_checkout);
  }
}
