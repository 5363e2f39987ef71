/*
 * Declares typed handles to the views of the manage-cards bottom sheet layout and the static entry
 * points that produce an instance. The inflate overloads build R.layout.bottom_sheet_manage_cards
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * BottomSheetManageCardsBindingImpl hands each view to the constructor, which stores it in a
 * public final field so callers reach views directly.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class BottomSheetManageCardsBinding extends ViewDataBinding {

    @NonNull
    public final Button emptyLinkACardButton;

    @NonNull
    public final TextView emptySubTitle;

    @NonNull
    public final TextView emptyTitle;

    /**
     * emptyView and manageCardsView are separate containers, and nothing in this binding switches
     * visibility between them.
     */
    @NonNull
    public final ConstraintLayout emptyView;

    @NonNull
    public final TextView howItWorks;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final Button linkAnotherCardButton;

    @NonNull
    public final RecyclerView linkedCardsRecyclerView;

    @NonNull
    public final LinearLayout linkedCardsView;

    @NonNull
    public final ConstraintLayout manageCardsView;

    @NonNull
    public final ImageView progressBar;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    /**
     * _localFieldCount tells the base class how many observable fields to track, and
     * BottomSheetManageCardsBindingImpl passes 0. Each view argument is assigned once, so the
     * fields never change after construction.
     */
    protected BottomSheetManageCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button emptyLinkACardButton, TextView emptySubTitle, TextView emptyTitle,
        ConstraintLayout emptyView, TextView howItWorks,
        ImageView imageViewBack, Button linkAnotherCardButton, RecyclerView linkedCardsRecyclerView,
        LinearLayout linkedCardsView, ConstraintLayout manageCardsView,
        ImageView progressBar, TextView subTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLinkACardButton = emptyLinkACardButton;
        this.emptySubTitle = emptySubTitle;
        this.emptyTitle = emptyTitle;
        this.emptyView = emptyView;
        this.howItWorks = howItWorks;
        this.imageViewBack = imageViewBack;
        this.linkAnotherCardButton = linkAnotherCardButton;
        this.linkedCardsRecyclerView = linkedCardsRecyclerView;
        this.linkedCardsView = linkedCardsView;
        this.manageCardsView = manageCardsView;
        this.progressBar = progressBar;
        this.subTitle = subTitle;
        this.title = title;
    }

    /**
     * Uses the default component. attachToRoot decides whether the new view is added to root.
     */
    @NonNull
    public static BottomSheetManageCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes that inflateInternal returns the binding type registered for this layout.
     */
    @NonNull
    @Deprecated
    public static BottomSheetManageCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BottomSheetManageCardsBinding)ViewDataBinding.<BottomSheetManageCardsBinding>inflateInternal(inflater, R.layout.bottom_sheet_manage_cards, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to its own
     * container.
     */
    @NonNull
    public static BottomSheetManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomSheetManageCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BottomSheetManageCardsBinding)ViewDataBinding.<BottomSheetManageCardsBinding>inflateInternal(inflater, R.layout.bottom_sheet_manage_cards, null, false, bindingComponent);
    }
    /**
     * The view must be the root of bottom_sheet_manage_cards for the cast to hold.
     */
    @NonNull
    public static BottomSheetManageCardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The explicit-component form of bind. Its lookup is keyed on the same layout id as inflate.
     */
    @NonNull
    @Deprecated
    public static BottomSheetManageCardsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BottomSheetManageCardsBinding)bind(bindingComponent, view, R.layout.bottom_sheet_manage_cards);
    }
}
