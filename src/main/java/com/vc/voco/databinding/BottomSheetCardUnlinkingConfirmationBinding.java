/*
 * Declares the card-unlinking confirmation binding: non-null typed fields for each named view, a
 * bindable card item, and static factories that inflate or bind the layout. Subclasses supply
 * setCardItem and the view updates, and callers get instances only through inflate or bind.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bribenor.data.dto.CardItemResponse;
import com.vc.voco.R;

/**
 * Every view field is final and set once in the constructor, so the references stay fixed for the
 * binding's life.
 */
public abstract class BottomSheetCardUnlinkingConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final TextView cardExpiration;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final View postConfirmationBackground;

  @NonNull
  public final ConstraintLayout preUnlinkLayout;

  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button unlinkCard;

  /**
   * Holds the last item given to setCardItem; getCardItem returns it, and it is null until one is
   * set.
   */
  @Bindable
  protected CardItemResponse mCardItem;

  /**
   * The view arguments arrive in the order the subclass unpacks them from its mapped slot array,
   * and _localFieldCount tells the parent how many observable fields to track.
   */
  protected BottomSheetCardUnlinkingConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardBackground, TextView cardExpiration, TextView cardType,
      ImageView imageViewBack, View postConfirmationBackground, ConstraintLayout preUnlinkLayout,
      ImageView progressBar, TextView title, Button unlinkCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.cardExpiration = cardExpiration;
    this.cardType = cardType;
    this.imageViewBack = imageViewBack;
    this.postConfirmationBackground = postConfirmationBackground;
    this.preUnlinkLayout = preUnlinkLayout;
    this.progressBar = progressBar;
    this.title = title;
    this.unlinkCard = unlinkCard;
  }

  public abstract void setCardItem(@Nullable CardItemResponse cardItem);

  @Nullable
  public CardItemResponse getCardItem() {
    return mCardItem;
  }

  /**
   * Uses the default component and no parent, so the result is not attached to any view group.
   */
  @NonNull
  public static BottomSheetCardUnlinkingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCardUnlinkingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates bottom_sheet_card_unlinking_confirmation with a null parent and attachToRoot false.
    return ViewDataBinding.<BottomSheetCardUnlinkingConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_unlinking_confirmation, null, false, bindingComponent);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static BottomSheetCardUnlinkingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCardUnlinkingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<BottomSheetCardUnlinkingConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_card_unlinking_confirmation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BottomSheetCardUnlinkingConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCardUnlinkingConfirmationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (BottomSheetCardUnlinkingConfirmationBinding)bind(bindingComponent, view, R.layout.bottom_sheet_card_unlinking_confirmation);
  }
}
