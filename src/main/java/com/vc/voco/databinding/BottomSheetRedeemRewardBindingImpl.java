/*
 * Builds the redeem-reward binding from an inflated view tree that has a NestedScrollView at its
 * root and fourteen views with ids below it. mapBindings fills fifteen slots by id, and the
 * constructor casts each slot to the parent's matching field. The layout has no includes and no
 * observed fields, so only one dirty bit exists. That bit is set by invalidateAll and cleared by
 * executeBindings, which has no view updates to make.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class BottomSheetRedeemRewardBindingImpl extends BottomSheetRedeemRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null include set tells mapBindings that this layout nests no other binding.
        sIncludes = null;
        // Slot numbers follow layout order: placeSnackBar is slot 1 and howToRedeemWeb is slot 14,
        // with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeSnackBar, 1);
        sViewsWithIds.put(R.id.copyRewardLayout, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.brandTitle, 4);
        sViewsWithIds.put(R.id.rewardAmountContainer, 5);
        sViewsWithIds.put(R.id.dollarSign, 6);
        sViewsWithIds.put(R.id.rewardAmount, 7);
        sViewsWithIds.put(R.id.rewardBottomText, 8);
        sViewsWithIds.put(R.id.rewardCode, 9);
        sViewsWithIds.put(R.id.pinCode, 10);
        sViewsWithIds.put(R.id.copyCodeButton, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.redeemTitle, 13);
        sViewsWithIds.put(R.id.howToRedeemWeb, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public BottomSheetRedeemRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover the root plus the fourteen views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BottomSheetRedeemRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count means no field is watched; slots are picked by number, for
        // example the copy button from slot 11 and the brand title from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.webkit.WebView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the mapping tag on the root now that the view is held in mboundView0.
        this.mboundView0.setTag(null);
        // Attaching this binding to the root view lets later bind calls on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) is the only flag and marks a full rebind; requestRebind then
                // schedules executeBindings.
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
        // With no included binding, pending work depends on the flags alone.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change reaches here that could need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole of this pass, since no view depends on a variable;
            // hasPendingBindings becomes false afterwards.
            mDirtyFlags = 0;
        }
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
