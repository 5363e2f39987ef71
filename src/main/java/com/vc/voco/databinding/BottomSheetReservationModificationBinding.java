/*
 * Declares the view fields of the reservation modification bottom sheet, plus static factories
 * that inflate bottom_sheet_reservation_modification or bind an existing view of it. A concrete
 * subclass locates the 25 views and passes them to the protected constructor, which stores each
 * one in the matching final field. Callers then reach the submit button, the checkbox parts and
 * the reservation and reward texts directly. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetReservationModificationBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonSubmitRequest;
    /**
     * Typed as ConstraintLayout rather than a CheckBox widget, so this field exposes no checked
     * state of its own.
     */
    @NonNull
    public final ConstraintLayout checkbox;
    @NonNull
    public final TextView checkboxText;
    @NonNull
    public final ConstraintLayout checkboxWrapper;
    @NonNull
    public final ConstraintLayout constraintLayoutContainer;
    @NonNull
    public final ConstraintLayout constraintLayoutHeaderSection;
    @NonNull
    public final ConstraintLayout constraintLayoutMiddleSection;
    @NonNull
    public final View divider0;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageViewLeftArrow;
    /**
     * Typed as View, so only View methods are reachable through this field and through
     * linearLayout5.
     */
    @NonNull
    public final View linearLayout4;
    @NonNull
    public final View linearLayout5;
    @NonNull
    public final ConstraintLayout roundShapeRewardLayout;
    @NonNull
    public final View shadow;
    @NonNull
    public final TextView subHeader;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textViewDate;
    @NonNull
    public final TextView textViewPartySize;
    @NonNull
    public final TextView textViewRestaurantName;
    @NonNull
    public final TextView textViewReward;
    @NonNull
    public final TextView textViewRewardValue;
    @NonNull
    public final TextView textViewTime;
    @NonNull
    public final ImageView tick;
    /**
     * The parameter order must match the subclass's arguments exactly. Several neighbours share a
     * type, such as imageView4 through imageView6, so a swap would compile and silently bind the
     * wrong view.
     */
    protected BottomSheetReservationModificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button buttonSubmitRequest, ConstraintLayout checkbox, TextView checkboxText
        , ConstraintLayout checkboxWrapper, ConstraintLayout constraintLayoutContainer
        , ConstraintLayout constraintLayoutHeaderSection, ConstraintLayout constraintLayoutMiddleSection
        , View divider0, ImageView imageView4, ImageView imageView5, ImageView imageView6
        , ImageView imageViewLeftArrow, View linearLayout4, View linearLayout5
        , ConstraintLayout roundShapeRewardLayout, View shadow, TextView subHeader, TextView textView16
        , TextView textViewDate, TextView textViewPartySize, TextView textViewRestaurantName
        , TextView textViewReward, TextView textViewRewardValue, TextView textViewTime
        , ImageView tick) {
        // The local field count sizes the observed-field table kept by the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSubmitRequest = buttonSubmitRequest;
        this.checkbox = checkbox;
        this.checkboxText = checkboxText;
        this.checkboxWrapper = checkboxWrapper;
        this.constraintLayoutContainer = constraintLayoutContainer;
        this.constraintLayoutHeaderSection = constraintLayoutHeaderSection;
        this.constraintLayoutMiddleSection = constraintLayoutMiddleSection;
        this.divider0 = divider0;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageViewLeftArrow = imageViewLeftArrow;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.roundShapeRewardLayout = roundShapeRewardLayout;
        this.shadow = shadow;
        this.subHeader = subHeader;
        this.textView16 = textView16;
        this.textViewDate = textViewDate;
        this.textViewPartySize = textViewPartySize;
        this.textViewRestaurantName = textViewRestaurantName;
        this.textViewReward = textViewReward;
        this.textViewRewardValue = textViewRewardValue;
        this.textViewTime = textViewTime;
        this.tick = tick;
    }
    @NonNull
    public static BottomSheetReservationModificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated tree joins root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetReservationModificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates bottom_sheet_reservation_modification and returns the binding
        // the library creates for it.
        return ViewDataBinding.<BottomSheetReservationModificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_reservation_modification, root, attachToRoot, component);
    }
    @NonNull
    public static BottomSheetReservationModificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving attachment to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    @Deprecated
    public static BottomSheetReservationModificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree with no parent layout
        // parameters applied.
        return ViewDataBinding.<BottomSheetReservationModificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_reservation_modification, null, false, component);
    }
        @NonNull
    public static BottomSheetReservationModificationBinding bind(@NonNull View view) {
        // Binds an existing view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static BottomSheetReservationModificationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view was inflated from this layout, since the library picks the
        // binding class by that layout id.
        return (BottomSheetReservationModificationBinding)bind(component, view, R.layout.bottom_sheet_reservation_modification);
    }
}
