/*
 * Declares the view fields and static factories for the binding of the bottom_sheet_walk_in_picker
 * layout. A subclass locates the five views and passes them through the protected constructor.
 * Each inflate overload ends in inflateInternal, and each bind overload ends in
 * ViewDataBinding.bind, both with that layout id and with DataBindingUtil's default component
 * unless a component is passed.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

/**
 * This class holds all bindings for the {@link BottomSheetWalkInPickerBinding} layout.
 * This is used for data binding to connect the layout to the application code.
 * To use this class interact with the instance of {@link View} returned from {@link ViewDataBinding#getRoot()}.
 */
public abstract class BottomSheetWalkInPickerBinding extends ViewDataBinding {

    /**
     * These public views are final and assigned once in the constructor. Callers reach them
     * directly instead of calling findViewById.
     */
    public final ConstraintLayout mainContent;
    public final View separator;
    public final TextView textViewWalkInRange;
    public final TextView textViewWalkinRangeInstructions;
    public final RecyclerView timeRangesRecyclerView;

    protected BottomSheetWalkInPickerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout mainContent, View separator,
            TextView textViewWalkInRange, TextView textViewWalkinRangeInstructions,
            RecyclerView timeRangesRecyclerView) {
        // _localFieldCount sizes the base class's table of observed fields.
        // BottomSheetWalkInPickerBindingImpl passes 0, since this layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContent = mainContent;
        this.separator = separator;
        this.textViewWalkInRange = textViewWalkInRange;
        this.textViewWalkinRangeInstructions = textViewWalkinRangeInstructions;
        this.timeRangesRecyclerView = timeRangesRecyclerView;
    }


    @NonNull
    public static BottomSheetWalkInPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetWalkInPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // Passes the layout id so inflateInternal inflates exactly this layout and returns its
        // binding.
        return inflateInternal(inflater, R.layout.bottom_sheet_walk_in_picker, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static BottomSheetWalkInPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BottomSheetWalkInPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return inflateInternal(inflater, R.layout.bottom_sheet_walk_in_picker, null, false, dataBindingComponent);
    }


    @NonNull
    public static BottomSheetWalkInPickerBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static BottomSheetWalkInPickerBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        // The result is cast to this type, so the view must come from bottom_sheet_walk_in_picker.
        return (BottomSheetWalkInPickerBinding)bind(dataBindingComponent, view, R.layout.bottom_sheet_walk_in_picker);
    }
}
