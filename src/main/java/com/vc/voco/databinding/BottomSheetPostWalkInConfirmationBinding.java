/*
 * Declares the view fields of the post-walk-in confirmation bottom sheet and the static entry
 * points that inflate that layout or attach to an existing view of it. Each overload without a
 * component argument supplies DataBindingUtil's default component and delegates to its deprecated
 * counterpart. That counterpart hands the layout resource id to ViewDataBinding, and the library
 * builds the concrete subclass, which passes the located views through the protected constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class BottomSheetPostWalkInConfirmationBinding extends ViewDataBinding {
    /**
     * The included booking card is exposed as its own binding rather than as a plain view, so its
     * views are reached through it.
     */
    @NonNull
    public final BookingViewCardBinding bookingCardLayout;
    @NonNull
    public final com.vc.voco.databinding.ViewBookingDetailBinding bookingDetailLayout;
    @NonNull
    public final ConstraintLayout constraintLayoutHeaderSection;
    @NonNull
    public final MaterialCardView detailView;
    @NonNull
    public final Guideline guidelineFirst;
    @NonNull
    public final ImageView imageViewCheck;
    @NonNull
    public final ImageView imageViewDownArrow;
    @NonNull
    public final ConstraintLayout mainContent;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView textViewPendingReservation;
    @NonNull
    public final TextView textViewReservationInstructions;
    /**
     * The subclass supplies every view already located and cast, and the constructor only stores
     * them. Two neighbouring ImageView parameters in swapped order would still compile but would
     * bind the wrong view.
     */
    protected BottomSheetPostWalkInConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BookingViewCardBinding bookingCardLayout, ViewBookingDetailBinding bookingDetailLayout
        , ConstraintLayout constraintLayoutHeaderSection, MaterialCardView detailView
        , Guideline guidelineFirst, ImageView imageViewCheck, ImageView imageViewDownArrow
        , ConstraintLayout mainContent, Space space, TextView textViewPendingReservation
        , TextView textViewReservationInstructions) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes
        // the number it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingCardLayout = bookingCardLayout;
        this.bookingDetailLayout = bookingDetailLayout;
        this.constraintLayoutHeaderSection = constraintLayoutHeaderSection;
        this.detailView = detailView;
        this.guidelineFirst = guidelineFirst;
        this.imageViewCheck = imageViewCheck;
        this.imageViewDownArrow = imageViewDownArrow;
        this.mainContent = mainContent;
        this.space = space;
        this.textViewPendingReservation = textViewPendingReservation;
        this.textViewReservationInstructions = textViewReservationInstructions;
    }
    /**
     * Inflates under root with the default component; attachToRoot decides whether the new tree is
     * added to root.
     */
    @NonNull
    public static BottomSheetPostWalkInConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetPostWalkInConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates bottom_sheet_post_walk_in_confirmation and returns the binding
        // built for it, typed by the explicit generic argument.
        return ViewDataBinding.<BottomSheetPostWalkInConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_walk_in_confirmation, root, attachToRoot, component);
    }
    @NonNull
    public static BottomSheetPostWalkInConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, for callers that attach the root view themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
    @Deprecated
    public static BottomSheetPostWalkInConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the tree is returned detached and no parent
        // layout parameters are applied.
        return ViewDataBinding.<BottomSheetPostWalkInConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_walk_in_confirmation, null, false, component);
    }
        @NonNull
    public static BottomSheetPostWalkInConfirmationBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @Deprecated
    public static BottomSheetPostWalkInConfirmationBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on view coming from this layout; the layout id tells the library which
        // binding class to build.
        return (BottomSheetPostWalkInConfirmationBinding)bind(component, view, R.layout.bottom_sheet_post_walk_in_confirmation);
    }
}
