/*
 * Concrete binding for the brand detail sheet. The static table gives each of the 25 views with
 * ids a slot from 1 to 25, mapBindings fills a 26-element array from the view tree, and slot 0
 * takes the root ConstraintLayout. The private constructor then casts the slots into the
 * superclass fields. No variables are bound, so the lifecycle methods only manage mDirtyFlags
 * under the instance lock: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * tests it.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class BottomSheetBrandDetailBindingImpl extends BottomSheetBrandDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids listed here, starting at 1 because 0 is
        // reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftCardAlertDialog, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.imageViewBrandImageCard, 3);
        sViewsWithIds.put(R.id.imageViewBrandImage, 4);
        sViewsWithIds.put(R.id.imageViewDownArrow, 5);
        sViewsWithIds.put(R.id.imageViewBrandName, 6);
        sViewsWithIds.put(R.id.balanceBackground, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.textViewBalance, 9);
        sViewsWithIds.put(R.id.giftCardsTitle, 10);
        sViewsWithIds.put(R.id.viewCredits, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.textViewRedeem, 13);
        sViewsWithIds.put(R.id.webViewRedeemDes, 14);
        sViewsWithIds.put(R.id.goToPurchases, 15);
        sViewsWithIds.put(R.id.emptyView, 16);
        sViewsWithIds.put(R.id.purchaseCartDialog, 17);
        sViewsWithIds.put(R.id.cartDetails, 18);
        sViewsWithIds.put(R.id.processingFeeDetails, 19);
        sViewsWithIds.put(R.id.processingFeeText, 20);
        sViewsWithIds.put(R.id.infoIcon, 21);
        sViewsWithIds.put(R.id.processingFeeAmount, 22);
        sViewsWithIds.put(R.id.cartTotal, 23);
        sViewsWithIds.put(R.id.clearButton, 24);
        sViewsWithIds.put(R.id.continueButton, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set at construction, so hasPendingBindings is true before the first
     * invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BottomSheetBrandDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 26 is the highest slot, 25, plus one for the root at index 0; adding an id
        // means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BottomSheetBrandDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter order, not slot order.
        // balanceBackground comes first but sits in slot 7, cartDetails is in slot 18, and
        // webViewRedeemDes comes last from slot 14. A wrong slot throws ClassCastException only
        // when the two view types differ.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[25]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.webkit.WebView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag before setRootTag replaces it with this binding, so
        // getBinding on the root returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty, since there are no variables to
                // track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variableId as handled while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
