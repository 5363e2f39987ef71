/*
 * Declares the view references for the redeem-reward bottom sheet, covering the brand title,
 * reward amount, reward code, PIN, copy button, a web view for redemption steps and the layouts
 * that hold them. The layout declares no included bindings, so every field is a plain view. The
 * static inflate and bind overloads resolve to ViewDataBinding calls on the
 * bottom_sheet_redeem_reward layout. The public forms supply DataBindingUtil's default component
 * to the deprecated forms, which do the work and return this type.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetRedeemRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button copyCodeButton;

  @NonNull
  public final ConstraintLayout copyRewardLayout;

  @NonNull
  public final TextView dollarSign;

  /**
   * A WebView rather than a TextView, so the redemption steps it shows are loaded as web content
   * by whoever holds this binding.
   */
  @NonNull
  public final WebView howToRedeemWeb;

  @NonNull
  public final TextView pinCode;

  /**
   * A CoordinatorLayout exposed by name so callers can pass it as the parent view when showing a
   * snackbar.
   */
  @NonNull
  public final CoordinatorLayout placeSnackBar;

  @NonNull
  public final TextView redeemTitle;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final ConstraintLayout rewardAmountContainer;

  @NonNull
  public final TextView rewardBottomText;

  @NonNull
  public final TextView rewardCode;

  /**
   * Held as a plain View because the layout gives it no more specific widget type.
   */
  @NonNull
  public final View separator;

  /**
   * The fourteen view parameters run in alphabetical order of the field names, which differs from
   * their order in the layout; a subclass must match this order exactly.
   */
  protected BottomSheetRedeemRewardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brandTitle, ImageView closeButton, Button copyCodeButton,
      ConstraintLayout copyRewardLayout, TextView dollarSign, WebView howToRedeemWeb,
      TextView pinCode, CoordinatorLayout placeSnackBar, TextView redeemTitle, TextView rewardAmount,
      ConstraintLayout rewardAmountContainer, TextView rewardBottomText, TextView rewardCode,
      View separator) {
    // _localFieldCount is the number of observed fields the parent sets up for change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.brandTitle = brandTitle;
    this.closeButton = closeButton;
    this.copyCodeButton = copyCodeButton;
    this.copyRewardLayout = copyRewardLayout;
    this.dollarSign = dollarSign;
    this.howToRedeemWeb = howToRedeemWeb;
    this.pinCode = pinCode;
    this.placeSnackBar = placeSnackBar;
    this.redeemTitle = redeemTitle;
    this.rewardAmount = rewardAmount;
    this.rewardAmountContainer = rewardAmountContainer;
    this.rewardBottomText = rewardBottomText;
    this.rewardCode = rewardCode;
    this.separator = separator;
  }

  @NonNull
  public static BottomSheetRedeemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRedeemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This delegates straight to inflateInternal; with attachToRoot true the inflated view is
    // added to root as well as returned.
    return ViewDataBinding.<BottomSheetRedeemRewardBinding>inflateInternal(inflater, R.layout.bottom_sheet_redeem_reward, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetRedeemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRedeemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are taken from a container, and the view is
    // returned unattached.
    return ViewDataBinding.<BottomSheetRedeemRewardBinding>inflateInternal(inflater, R.layout.bottom_sheet_redeem_reward, null, false, component);
  }

  @NonNull
  public static BottomSheetRedeemRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetRedeemRewardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of this layout; any other view does not yield this binding type.
    return (BottomSheetRedeemRewardBinding)bind(component, view, R.layout.bottom_sheet_redeem_reward);
  }
}
