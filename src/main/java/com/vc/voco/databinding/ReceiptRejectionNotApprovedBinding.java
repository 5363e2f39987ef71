/*
 * Exposes nine views of the receipt_rejection_not_approved layout as final public fields, three
 * ConstraintLayout sections, three buttons and three text views, and offers factories to inflate
 * that layout or bind to an inflated copy. Component-free overloads supply DataBindingUtil's
 * default component and delegate to deprecated overloads that pass
 * R.layout.receipt_rejection_not_approved to ViewDataBinding. The fields are set once by the
 * protected constructor, which a concrete subclass calls with the views it has located.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ReceiptRejectionNotApprovedBinding extends ViewDataBinding {
  /**
   * arrowDown is a ConstraintLayout and helpWidget below is a Button, so code using them gets
   * group and button behaviour respectively.
   */
  @NonNull
  public final ConstraintLayout arrowDown;

  @NonNull
  public final Button helpWidget;

  @NonNull
  public final TextView issueDetails;

  @NonNull
  public final TextView missingInformationDetails;

  @NonNull
  public final TextView missingInformationTitle;

  @NonNull
  public final ConstraintLayout reviewGuidelinesButtonSection;

  @NonNull
  public final ConstraintLayout uploadButtonSection;

  @NonNull
  public final Button viewReceipt;

  @NonNull
  public final Button viewUnApprovedReceipt;

  /**
   * Parameters run in alphabetical order of field name and must match the order the subclass
   * passes its views; swapping two ConstraintLayout or two Button arguments would compile but fill
   * the wrong fields.
   */
  protected ReceiptRejectionNotApprovedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout arrowDown, Button helpWidget, TextView issueDetails,
      TextView missingInformationDetails, TextView missingInformationTitle,
      ConstraintLayout reviewGuidelinesButtonSection, ConstraintLayout uploadButtonSection,
      Button viewReceipt, Button viewUnApprovedReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDown = arrowDown;
    this.helpWidget = helpWidget;
    this.issueDetails = issueDetails;
    this.missingInformationDetails = missingInformationDetails;
    this.missingInformationTitle = missingInformationTitle;
    this.reviewGuidelinesButtonSection = reviewGuidelinesButtonSection;
    this.uploadButtonSection = uploadButtonSection;
    this.viewReceipt = viewReceipt;
    this.viewUnApprovedReceipt = viewUnApprovedReceipt;
  }

  @NonNull
  public static ReceiptRejectionNotApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptRejectionNotApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReceiptRejectionNotApprovedBinding>inflateInternal(inflater, R.layout.receipt_rejection_not_approved, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptRejectionNotApprovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptRejectionNotApprovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ReceiptRejectionNotApprovedBinding>inflateInternal(inflater, R.layout.receipt_rejection_not_approved, null, false, component);
  }

  public static ReceiptRejectionNotApprovedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiptRejectionNotApprovedBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from the layout id and the view; the result is cast to this
    // type.
    return (ReceiptRejectionNotApprovedBinding)bind(component, view, R.layout.receipt_rejection_not_approved);
  }
}
