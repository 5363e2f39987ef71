/*
 * Wires the rewards screen layout's views into the typed fields of FragmentRewardsBinding. The
 * layout has no bound variables. mapBindings fills a 43-slot array from the static id table. The
 * private constructor casts each slot to its view type and passes them to the superclass, keeping
 * slot 0 as the root. setVariable stores nothing, and executeBindings only clears the dirty flag
 * that invalidateAll sets, so a rebind never changes any view.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class FragmentRewardsBindingImpl extends FragmentRewardsBinding  {

    /**
     * Null because the layout includes no other layouts whose views would need their own slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array. Ids fill slots 1 to 42 and
        // the root takes slot 0, which gives the 43 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parentLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.uploadReceiptButton, 3);
        sViewsWithIds.put(R.id.uploadReceiptIconContainer, 4);
        sViewsWithIds.put(R.id.uploadReceiptIcon, 5);
        sViewsWithIds.put(R.id.uploadReceiptText, 6);
        sViewsWithIds.put(R.id.uploadReceiptSecondButton, 7);
        sViewsWithIds.put(R.id.uploadReceiptSecondIcon, 8);
        sViewsWithIds.put(R.id.pullToRefresh, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.topView, 11);
        sViewsWithIds.put(R.id.layoutLinkedCard, 12);
        sViewsWithIds.put(R.id.linkedCardView, 13);
        sViewsWithIds.put(R.id.everythingElseContainer, 14);
        sViewsWithIds.put(R.id.pendingReceiptUpload, 15);
        sViewsWithIds.put(R.id.dineInBookingsCount, 16);
        sViewsWithIds.put(R.id.dineInBookingsSheetButton, 17);
        sViewsWithIds.put(R.id.myBalanceContainer, 18);
        sViewsWithIds.put(R.id.myBalanceText, 19);
        sViewsWithIds.put(R.id.myBalanceAmount, 20);
        sViewsWithIds.put(R.id.myBalaceEntries, 21);
        sViewsWithIds.put(R.id.bottomDivider, 22);
        sViewsWithIds.put(R.id.balanceHistoryButton, 23);
        sViewsWithIds.put(R.id.layoutDontSeeAReward, 24);
        sViewsWithIds.put(R.id.buttonHelp, 25);
        sViewsWithIds.put(R.id.neverMissARewardContainer, 26);
        sViewsWithIds.put(R.id.neverMissAReward, 27);
        sViewsWithIds.put(R.id.neverMissARewardTopText, 28);
        sViewsWithIds.put(R.id.neverMissARewardTitleText, 29);
        sViewsWithIds.put(R.id.neverMissARewardLearnButton, 30);
        sViewsWithIds.put(R.id.howToEarnRewardsContainer, 31);
        sViewsWithIds.put(R.id.howToEarnRewards, 32);
        sViewsWithIds.put(R.id.howToEarnRewardsTopText, 33);
        sViewsWithIds.put(R.id.howToEarnRewardsTitleText, 34);
        sViewsWithIds.put(R.id.howToEarnRewardsLearnButton, 35);
        sViewsWithIds.put(R.id.referAndEarnContainer, 36);
        sViewsWithIds.put(R.id.referAndEarn, 37);
        sViewsWithIds.put(R.id.referAndEarnTopText, 38);
        sViewsWithIds.put(R.id.referAndEarnTitleText, 39);
        sViewsWithIds.put(R.id.referAndEarnLearnButton, 40);
        sViewsWithIds.put(R.id.separatorView, 41);
        sViewsWithIds.put(R.id.progressBar, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 43-entry array using sViewsWithIds.
     * The private constructor then reads views out of that array.
     */
    public FragmentRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example, the first view passed is slot 23 and the second is slot 22. Each cast must
        // match the view's class in the layout, or construction fails with a ClassCastException.
        // The 0 is the number of observable local fields, and there are none here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[22]
            , (android.widget.Button) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.vc.voco.features.cardLinking.views.LinkedCardView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[42]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[37]
            , (com.google.android.material.card.MaterialCardView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The root view sits in slot 0. Its tag is cleared once the slot has been read.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the requested rebind never sees an
        // unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
