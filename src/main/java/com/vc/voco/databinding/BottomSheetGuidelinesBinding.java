/*
 * Holds final references to the views of the bottom_sheet_guidelines layout and offers static
 * factories that either inflate that layout or bind a view that already exists. The inflate and
 * bind overloads without a component parameter fetch DataBindingUtil.getDefaultComponent() and
 * pass it to the overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and return the result as this type. The
 * layout declares no bindable variables, so the class has no data getters or setters, only view
 * fields.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetGuidelinesBinding extends ViewDataBinding {

    /**
     * Each view field is assigned once in the constructor, so a binding keeps pointing at the same
     * view objects for its whole life.
     */
    @NonNull
    public final ImageView backArrow;

    /**
     * Typed as a plain View, so only View methods such as setOnClickListener are available without
     * a cast.
     */
    @NonNull
    public final View backButton;

    @NonNull
    public final ImageView dineInChairs;

    @NonNull
    public final TextView dineInGuideLinesMessage;

    @NonNull
    public final ImageView forwardArrow;

    @NonNull
    public final View forwardButton;

    @NonNull
    public final Button gotIt;

    /**
     * The subclass fills this field from slot 0 of its bindings array, which is the layout's root
     * view.
     */
    @NonNull
    public final ConstraintLayout guideLines;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView guidelinesStepsSubtitle;

    @NonNull
    public final TextView guidelinesStepsTitle;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final RecyclerView recyclerViewImages;

    @NonNull
    public final ImageView sahBag;

    @NonNull
    public final ProgressBar slideProgressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final Button visitStore;

    /**
     * Parameter order fixes which view lands in which field, so a subclass must pass its views in
     * exactly this order.
     */
    protected BottomSheetGuidelinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backArrow, View backButton, ImageView dineInChairs, TextView dineInGuideLinesMessage,
        ImageView forwardArrow, View forwardButton, Button gotIt, ConstraintLayout guideLines,
        Guideline guideline, TextView guidelinesStepsSubtitle, TextView guidelinesStepsTitle,
        Button nextButton, RecyclerView recyclerViewImages, ImageView sahBag,
        ProgressBar slideProgressBar, TextView title, Button visitStore) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.backButton = backButton;
        this.dineInChairs = dineInChairs;
        this.dineInGuideLinesMessage = dineInGuideLinesMessage;
        this.forwardArrow = forwardArrow;
        this.forwardButton = forwardButton;
        this.gotIt = gotIt;
        this.guideLines = guideLines;
        this.guideline = guideline;
        this.guidelinesStepsSubtitle = guidelinesStepsSubtitle;
        this.guidelinesStepsTitle = guidelinesStepsTitle;
        this.nextButton = nextButton;
        this.recyclerViewImages = recyclerViewImages;
        this.sahBag = sahBag;
        this.slideProgressBar = slideProgressBar;
        this.title = title;
        this.visitStore = visitStore;
    }

    @NonNull
    public static BottomSheetGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With it false, root is used
        // only to build layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The single place, along with the two-argument form below, that names
        // R.layout.bottom_sheet_guidelines for inflation.
        return ViewDataBinding.<BottomSheetGuidelinesBinding>inflateInternal(inflater, R.layout.bottom_sheet_guidelines, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetGuidelinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetGuidelinesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the root element's layout params are not applied
        // until a caller adds the view somewhere.
        return ViewDataBinding.<BottomSheetGuidelinesBinding>inflateInternal(inflater, R.layout.bottom_sheet_guidelines, null, false, component);
    }

    public static BottomSheetGuidelinesBinding bind(@NonNull View view) {
        // Uses the default component, the same as the inflate forms that take no component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetGuidelinesBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up a binding for view against the bottom_sheet_guidelines layout id and narrows
        // the result to this type.
        return (BottomSheetGuidelinesBinding)bind(component, view, R.layout.bottom_sheet_guidelines);
    }
}
