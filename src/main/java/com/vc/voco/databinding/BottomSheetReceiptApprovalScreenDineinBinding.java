/*
 * Declares the eight view fields of the dine-in receipt approval bottom sheet, plus static
 * factories that inflate bottom_sheet_receipt_approval_screen_dinein or bind an existing view of
 * it. The overloads without a component argument fetch the default component and forward to their
 * deprecated counterparts, which call into ViewDataBinding. No variables or observed data are
 * declared, so the class only gives typed access to the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetReceiptApprovalScreenDineinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView alertImage;
    @NonNull
    public final TextView dollarSign;
    @NonNull
    public final TextView earnedAmount;
    @NonNull
    public final TextView fragmentOfferAmount;
    @NonNull
    public final TextView issueDetails;
    @NonNull
    public final Button reviewGuidelinesButton;
    @NonNull
    public final TextView rewardDetailsMessage;
    /**
     * Typed as plain View, so only View methods are available through this field.
     */
    @NonNull
    public final View rewardsContainer;
    /**
     * Stores the views given by the concrete subclass, which must supply them in this parameter
     * order.
     */
    protected BottomSheetReceiptApprovalScreenDineinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView alertImage, TextView dollarSign, TextView earnedAmount, TextView fragmentOfferAmount
        , TextView issueDetails, Button reviewGuidelinesButton, TextView rewardDetailsMessage
        , View rewardsContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alertImage = alertImage;
        this.dollarSign = dollarSign;
        this.earnedAmount = earnedAmount;
        this.fragmentOfferAmount = fragmentOfferAmount;
        this.issueDetails = issueDetails;
        this.reviewGuidelinesButton = reviewGuidelinesButton;
        this.rewardDetailsMessage = rewardDetailsMessage;
        this.rewardsContainer = rewardsContainer;
    }
    @NonNull
    public static BottomSheetReceiptApprovalScreenDineinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetReceiptApprovalScreenDineinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource id tells the library which layout to inflate and which binding to
        // create for it.
        return ViewDataBinding.<BottomSheetReceiptApprovalScreenDineinBinding>inflateInternal(inflater, R.layout.bottom_sheet_receipt_approval_screen_dinein, root, attachToRoot, component);
    }
    @NonNull
    public static BottomSheetReceiptApprovalScreenDineinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    @Deprecated
    public static BottomSheetReceiptApprovalScreenDineinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: there is no parent and nothing is attached.
        return ViewDataBinding.<BottomSheetReceiptApprovalScreenDineinBinding>inflateInternal(inflater, R.layout.bottom_sheet_receipt_approval_screen_dinein, null, false, component);
    }
        @NonNull
    public static BottomSheetReceiptApprovalScreenDineinBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static BottomSheetReceiptApprovalScreenDineinBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Assumes view was inflated from this layout; the cast follows from looking the binding up
        // by that layout id.
        return (BottomSheetReceiptApprovalScreenDineinBinding)bind(component, view, R.layout.bottom_sheet_receipt_approval_screen_dinein);
    }
}
