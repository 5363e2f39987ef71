/*
 * Holds typed handles to the views of the processing-fee info sheet. For the included layout it
 * holds processingFeeExample3, which is a child binding rather than a view. Instances come from
 * the inflate overloads, which build
 * R.layout.bottom_sheet_processing_fee_info_supporting_restaurants through inflateInternal, or
 * from bind on an existing root. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class BottomSheetProcessingFeeInfoSupportingRestaurantsBinding extends ViewDataBinding {

    @NonNull
    public final Button gotIt;

    /**
     * The included layout is exposed as its own binding, so its views are reached through this
     * field, for example processingFeeExample3.getRoot().
     */
    @NonNull
    public final ItemProcessingFeeExample3Binding processingFeeExample3;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView titleImage;

    /**
     * Each view is assigned once. BottomSheetProcessingFeeInfoSupportingRestaurantsBindingImpl
     * passes 1 for _localFieldCount so that the included binding can be observed.
     */
    protected BottomSheetProcessingFeeInfoSupportingRestaurantsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button gotIt, ItemProcessingFeeExample3Binding processingFeeExample3,
        TextView subTitle, TextView title, ImageView titleImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gotIt = gotIt;
        this.processingFeeExample3 = processingFeeExample3;
        this.subTitle = subTitle;
        this.title = title;
        this.titleImage = titleImage;
    }

    /**
     * Uses the default component. attachToRoot decides whether the result is added to root.
     */
    @NonNull
    public static BottomSheetProcessingFeeInfoSupportingRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetProcessingFeeInfoSupportingRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BottomSheetProcessingFeeInfoSupportingRestaurantsBinding)ViewDataBinding.<BottomSheetProcessingFeeInfoSupportingRestaurantsBinding>inflateInternal(inflater, R.layout.bottom_sheet_processing_fee_info_supporting_restaurants, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the caller attaches the root view.
     */
    @NonNull
    public static BottomSheetProcessingFeeInfoSupportingRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetProcessingFeeInfoSupportingRestaurantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BottomSheetProcessingFeeInfoSupportingRestaurantsBinding)ViewDataBinding.<BottomSheetProcessingFeeInfoSupportingRestaurantsBinding>inflateInternal(inflater, R.layout.bottom_sheet_processing_fee_info_supporting_restaurants, null, false, bindingComponent);
    }
    /**
     * The view must be this layout's root, or the cast fails.
     */
    @NonNull
    public static BottomSheetProcessingFeeInfoSupportingRestaurantsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetProcessingFeeInfoSupportingRestaurantsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BottomSheetProcessingFeeInfoSupportingRestaurantsBinding)bind(bindingComponent, view, R.layout.bottom_sheet_processing_fee_info_supporting_restaurants);
    }
}
