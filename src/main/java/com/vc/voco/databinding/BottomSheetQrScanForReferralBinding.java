/*
 * Exposes the views of the referral QR bottom sheet, including a nested referral reward amount
 * section, and gives static ways to inflate the layout or bind to an existing view. Each public
 * overload without a component passes DataBindingUtil's default component to its deprecated
 * counterpart. That counterpart asks ViewDataBinding to inflate or look up the
 * bottom_sheet_qr_scan_for_referral layout and returns the result as this type.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetQrScanForReferralBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView qrImage;

  /**
   * The reward amount section is an included layout, so it is held as a child binding rather than
   * as a plain view.
   */
  @NonNull
  public final ReferralRewardAmountBinding referralAmountBonusSection;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of views in the
   * layout; a subclass must pass them in this order.
   */
  protected BottomSheetQrScanForReferralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView close, ImageView qrImage,
      ReferralRewardAmountBinding referralAmountBonusSection, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.qrImage = qrImage;
    this.referralAmountBonusSection = referralAmountBonusSection;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static BottomSheetQrScanForReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetQrScanForReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to size the inflated view's layout parameters.
    return ViewDataBinding.<BottomSheetQrScanForReferralBinding>inflateInternal(inflater, R.layout.bottom_sheet_qr_scan_for_referral, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetQrScanForReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetQrScanForReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload never attaches the result to a parent, so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<BottomSheetQrScanForReferralBinding>inflateInternal(inflater, R.layout.bottom_sheet_qr_scan_for_referral, null, false, component);
  }

  @NonNull
  public static BottomSheetQrScanForReferralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetQrScanForReferralBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (BottomSheetQrScanForReferralBinding)bind(component, view, R.layout.bottom_sheet_qr_scan_for_referral);
  }
}
