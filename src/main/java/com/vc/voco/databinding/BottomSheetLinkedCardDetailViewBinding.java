/*
 * Holds final references to the views of the bottom_sheet_linked_card_detail_view layout and
 * declares one bindable variable, a CardItemResponse. getCardItem reads the protected field, while
 * setCardItem is abstract and left to a subclass that stores the value and schedules the rebind.
 * The static inflate and bind overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the component-taking forms, which name this
 * layout's id and return the binding as this type.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bribenor.data.dto.CardItemResponse;
import com.vc.voco.R;

public abstract class BottomSheetLinkedCardDetailViewBinding extends ViewDataBinding {

    /**
     * Each view field is set once in the constructor and never reassigned.
     */
    @NonNull
    public final ImageView cardBackground;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView expiredText;

    @NonNull
    public final LinearLayout hiddenDigits;

    @NonNull
    public final ImageView imageViewBack;

    @NonNull
    public final TextView lastFourCardDigits;

    @NonNull
    public final ImageView progressBar;

    @NonNull
    public final TextView title;

    /**
     * Held as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View topEmptyView;

    @NonNull
    public final ImageView unlink;

    /**
     * Typed as a ConstraintLayout, so it is a container and not a single widget.
     */
    @NonNull
    public final ConstraintLayout unlinkCard;

    @Bindable
    protected CardItemResponse mCardItem;

    /**
     * Parameter order decides which view fills which field, so a subclass must pass its views in
     * exactly this order.
     */
    protected BottomSheetLinkedCardDetailViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView cardBackground, TextView expirationDate, TextView expiredText,
        LinearLayout hiddenDigits, ImageView imageViewBack, TextView lastFourCardDigits,
        ImageView progressBar, TextView title, View topEmptyView, ImageView unlink,
        ConstraintLayout unlinkCard) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBackground = cardBackground;
        this.expirationDate = expirationDate;
        this.expiredText = expiredText;
        this.hiddenDigits = hiddenDigits;
        this.imageViewBack = imageViewBack;
        this.lastFourCardDigits = lastFourCardDigits;
        this.progressBar = progressBar;
        this.title = title;
        this.topEmptyView = topEmptyView;
        this.unlink = unlink;
        this.unlinkCard = unlinkCard;
    }

    /**
     * Implementations should store the value in mCardItem so that getCardItem returns it.
     */
    public abstract void setCardItem(@Nullable CardItemResponse cardItem);

    @Nullable
    public CardItemResponse getCardItem() {
        // Returns the last card set, or null before any call to setCardItem.
        return mCardItem;
    }

    @NonNull
    public static BottomSheetLinkedCardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; a null root is accepted.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetLinkedCardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Builds the tree from R.layout.bottom_sheet_linked_card_detail_view and wraps it in a
        // binding of this type.
        return ViewDataBinding.<BottomSheetLinkedCardDetailViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_linked_card_detail_view, root, attachToRoot, component);
    }

    @NonNull
    public static BottomSheetLinkedCardDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, like the other overloads that take no component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetLinkedCardDetailViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the root element's layout params are not applied until the view is
        // added somewhere.
        return ViewDataBinding.<BottomSheetLinkedCardDetailViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_linked_card_detail_view, null, false, component);
    }

    public static BottomSheetLinkedCardDetailViewBinding bind(@NonNull View view) {
        // Uses the same default component as the inflate forms.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetLinkedCardDetailViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Looks up a binding for view against this layout's id and narrows the result to this
        // type.
        return (BottomSheetLinkedCardDetailViewBinding)bind(component, view, R.layout.bottom_sheet_linked_card_detail_view);
    }
}
