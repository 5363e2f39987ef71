/*
 * Gives typed access to the price-filter bottom sheet: an apply button and a PriceFiltersView,
 * held in public final fields set by the constructor. The inflate overloads create
 * R.layout.bottom_sheet_price_filters through inflateInternal, and the bind overloads wrap an
 * existing root view of that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.PriceFiltersView;

public abstract class BottomSheetPriceFiltersBinding extends ViewDataBinding {

    @NonNull
    public final Button applyButton;

    @NonNull
    public final PriceFiltersView priceFiltersView;

    /**
     * Each field is assigned once from the view that BottomSheetPriceFiltersBindingImpl found by
     * id.
     */
    protected BottomSheetPriceFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button applyButton, PriceFiltersView priceFiltersView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applyButton = applyButton;
        this.priceFiltersView = priceFiltersView;
    }

    /**
     * With a null root, LayoutInflater has no parent to attach to, and the view comes back
     * detached.
     */
    @NonNull
    public static BottomSheetPriceFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetPriceFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BottomSheetPriceFiltersBinding)ViewDataBinding.<BottomSheetPriceFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_price_filters, root, attachToRoot, bindingComponent);
    }
    /**
     * Returns a detached view tree, so the caller adds getRoot() where it belongs.
     */
    @NonNull
    public static BottomSheetPriceFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetPriceFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BottomSheetPriceFiltersBinding)ViewDataBinding.<BottomSheetPriceFiltersBinding>inflateInternal(inflater, R.layout.bottom_sheet_price_filters, null, false, bindingComponent);
    }
    /**
     * The view must be the root of bottom_sheet_price_filters for the cast to succeed.
     */
    @NonNull
    public static BottomSheetPriceFiltersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetPriceFiltersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BottomSheetPriceFiltersBinding)bind(bindingComponent, view, R.layout.bottom_sheet_price_filters);
    }
}
