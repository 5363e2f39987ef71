/*
 * Gives typed access to the views of the bottom_sheet_missing_rewards layout: a description text,
 * a howRewardsWork text, two icons, a card, a booking cell view, three ConstraintLayout sections
 * and six numbered text views. The inflate overloads create the tree from that resource, and bind
 * wraps an already inflated tree. Both go through ViewDataBinding, which creates the subclass that
 * calls the protected constructor. Every field is final and is assigned once in that constructor.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

@SuppressWarnings("unchecked")
public abstract class BottomSheetMissingRewardsBinding extends ViewDataBinding {
  @NonNull
  public final TextView howRewardsWork;

  @NonNull
  public final ImageView imageViewDownArrow;

  @NonNull
  public final ImageView imageViewGetHelp;

  /**
   * A MaterialCardView from the Material Components library, so card methods such as
   * setStrokeColor are available without a cast.
   */
  @NonNull
  public final MaterialCardView layoutCardsList;

  /**
   * Declared as an ImageView, so only ImageView methods apply to this field, not the ProgressBar
   * API.
   */
  @NonNull
  public final ImageView progressBar;

  /**
   * textView1 to textView6 differ only by number, so callers must know which position each one
   * holds in the layout.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textViewDescription;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View viewBookingCell;

  /**
   * These three sections are whole ConstraintLayout blocks that callers can show, hide or give a
   * click listener as a unit.
   */
  @NonNull
  public final ConstraintLayout viewForgotToUseCard;

  @NonNull
  public final ConstraintLayout viewIDidNotGo;

  @NonNull
  public final ConstraintLayout viewIUsedCard;

  /**
   * Each argument is stored as given in field order, and the subclass decides the local field
   * count.
   */
  protected BottomSheetMissingRewardsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView howRewardsWork, ImageView imageViewDownArrow,
      ImageView imageViewGetHelp, MaterialCardView layoutCardsList, ImageView progressBar,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textViewDescription, View viewBookingCell,
      ConstraintLayout viewForgotToUseCard, ConstraintLayout viewIDidNotGo,
      ConstraintLayout viewIUsedCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.howRewardsWork = howRewardsWork;
    this.imageViewDownArrow = imageViewDownArrow;
    this.imageViewGetHelp = imageViewGetHelp;
    this.layoutCardsList = layoutCardsList;
    this.progressBar = progressBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textViewDescription = textViewDescription;
    this.viewBookingCell = viewBookingCell;
    this.viewForgotToUseCard = viewForgotToUseCard;
    this.viewIDidNotGo = viewIDidNotGo;
    this.viewIUsedCard = viewIUsedCard;
  }

  @NonNull
  public static BottomSheetMissingRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null when none has been set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMissingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates detached, without container layout params.
    return ViewDataBinding.<BottomSheetMissingRewardsBinding>inflateInternal(inflater, R.layout.bottom_sheet_missing_rewards, null, false, component);
  }

  @NonNull
  public static BottomSheetMissingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMissingRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the root is returned unattached.
    return ViewDataBinding.<BottomSheetMissingRewardsBinding>inflateInternal(inflater, R.layout.bottom_sheet_missing_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMissingRewardsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMissingRewardsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from bottom_sheet_missing_rewards; a view inflated from another layout is
    // refused.
    return (BottomSheetMissingRewardsBinding)bind(component, view, R.layout.bottom_sheet_missing_rewards);
  }
}
