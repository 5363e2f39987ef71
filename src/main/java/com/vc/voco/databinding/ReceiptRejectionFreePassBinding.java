/*
 * Gives typed, non-null references to the views of the receipt_rejection_free_pass layout, with
 * static factories that inflate that layout or attach to a hierarchy inflated from it. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach the inherited bind
 * with that one layout id. The ones without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores each reference as given and does
 * no lookup, so whoever calls it decides which view fills which field. Unlike the other bindings
 * here, none of its fields is a child binding; every field is a view.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ReceiptRejectionFreePassBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ButtonSection;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final View divider;

  /**
   * helpWidget and reviewGuidelinesButtonSection are typed only as View, so view-specific calls
   * need a cast.
   */
  @NonNull
  public final View helpWidget;

  @NonNull
  public final TextView issueDetails;

  @NonNull
  public final TextView issueReward;

  /**
   * A CardView from androidx.cardview, unlike the MaterialCardView used in the other layouts here.
   */
  @NonNull
  public final CardView missingInformation;

  @NonNull
  public final TextView missingInformationDetails;

  @NonNull
  public final ConstraintLayout missingInformationSection;

  @NonNull
  public final TextView missingInformationTitle;

  @NonNull
  public final View reviewGuidelinesButtonSection;

  @NonNull
  public final Button viewReceipt;

  /**
   * Parameters arrive in field order. Adjacent Views such as divider and helpWidget, and the
   * several TextViews, share types, so a swap in the caller would not be caught at compile time.
   */
  protected ReceiptRejectionFreePassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ButtonSection, ImageView alertIcon,
      ImageView arrowDown, ConstraintLayout bottomSheet, View divider, View helpWidget,
      TextView issueDetails, TextView issueReward, CardView missingInformation,
      TextView missingInformationDetails, ConstraintLayout missingInformationSection,
      TextView missingInformationTitle, View reviewGuidelinesButtonSection, Button viewReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ButtonSection = ButtonSection;
    this.alertIcon = alertIcon;
    this.arrowDown = arrowDown;
    this.bottomSheet = bottomSheet;
    this.divider = divider;
    this.helpWidget = helpWidget;
    this.issueDetails = issueDetails;
    this.issueReward = issueReward;
    this.missingInformation = missingInformation;
    this.missingInformationDetails = missingInformationDetails;
    this.missingInformationSection = missingInformationSection;
    this.missingInformationTitle = missingInformationTitle;
    this.reviewGuidelinesButtonSection = reviewGuidelinesButtonSection;
    this.viewReceipt = viewReceipt;
  }

  @NonNull
  public static ReceiptRejectionFreePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The hierarchy is added to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptRejectionFreePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptRejectionFreePassBinding>inflateInternal(inflater, R.layout.receipt_rejection_free_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptRejectionFreePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptRejectionFreePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_* attributes on the top view are not turned into layout parameters.
    return ViewDataBinding.<ReceiptRejectionFreePassBinding>inflateInternal(inflater, R.layout.receipt_rejection_free_pass, null, false, component);
  }

  public static ReceiptRejectionFreePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptRejectionFreePassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the top of a hierarchy inflated from
    // receipt_rejection_free_pass.
    return (ReceiptRejectionFreePassBinding)bind(component, view, R.layout.receipt_rejection_free_pass);
  }
}
