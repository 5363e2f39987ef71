/*
 * Binds a bottom sheet that lists partner referral rewards. Six variables are stored in fields,
 * set through setVariable or the typed setters; each setter ORs one bit into mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits, updating only the views
 * whose inputs changed: seeAll, arrowDown and buttonReferFriends visibility, the list height and
 * adapter, and the reward text. The three click listeners share one dispatcher,
 * _internalCallbackOnClick, which reads the callbacks and bottom sheet fields at click time, so
 * setting those two variables changes no view.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

/**
 * Implements OnClickListener.Listener so the three listener objects built in the constructor send
 * their clicks back here, each tagged with an id from 1 to 3.
 */
public class BottomSheetReferralPartnerRewardsBindingImpl extends BottomSheetReferralPartnerRewardsBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found only by id, and go into slots 6 to 9 of the ten-slot bindings
        // array; slots 0 to 5 hold the root and the views located by their binding tags.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.earnRewards, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    /**
     * Listener ids are arrowDown 1, seeAll 2 and buttonReferFriends 3; the id, not the field name,
     * picks the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public BottomSheetReferralPartnerRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a ten-slot array, indices 0 to 9, from binding
        // tags and the sViewsWithIds ids; this layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetReferralPartnerRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags used to find these views; setRootTag then tags the root so this binding
        // can be looked up from that view.
        this.arrowDown.setTag(null);
        this.buttonReferFriends.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewPartnerRewards.setTag(null);
        this.rewardAmountView.setTag(null);
        this.seeAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        mCallback22 = new com.vc.voco.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings sets every view, including attaching
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit: every mask in executeBindings includes it, so all
                // blocks run, and it is the only bit that attaches click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even the 0x8 and 0x20 bits that no view depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter; a value of the wrong type fails the cast with
        // ClassCastException, and an unknown id returns false.
        if (BR.showSeeAll == variableId) {
            setShowSeeAll((java.lang.Boolean) variable);
        }
        else if (BR.isBottomSheet == variableId) {
            setIsBottomSheet((java.lang.Boolean) variable);
        }
        else if (BR.referralPartnerRewardAdapter == variableId) {
            setReferralPartnerRewardAdapter((com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter) variable);
        }
        else if (BR.referralCallbacks == variableId) {
            setReferralCallbacks((com.vc.voco.features.myaccount.views.ReferralCallbacks) variable);
        }
        else if (BR.rewardAmount == variableId) {
            // The Integer is unboxed into setRewardAmount's int parameter, so a null value throws
            // NullPointerException here.
            setRewardAmount((java.lang.Integer) variable);
        }
        else if (BR.referralPartnerRewardBottomSheet == variableId) {
            setReferralPartnerRewardBottomSheet((com.vc.voco.features.myaccount.views.bottomsheets.ReferralPartnerRewardsBottomSheet) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSeeAll(@Nullable java.lang.Boolean ShowSeeAll) {
        // Every setter follows the same order: store the field, OR its bit in under the lock,
        // notify observers, then request a rebind; bit 0x1 drives seeAll visibility.
        this.mShowSeeAll = ShowSeeAll;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showSeeAll);
        super.requestRebind();
    }
    @Override
    public void setIsBottomSheet(@Nullable java.lang.Boolean IsBottomSheet) {
        // Bit 0x2 drives the visibility of arrowDown and buttonReferFriends and the list height.
        this.mIsBottomSheet = IsBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isBottomSheet);
        super.requestRebind();
    }
    @Override
    public void setReferralPartnerRewardAdapter(@Nullable com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter ReferralPartnerRewardAdapter) {
        // Bit 0x4 makes the next pass call setAdapter on the list again.
        this.mReferralPartnerRewardAdapter = ReferralPartnerRewardAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.referralPartnerRewardAdapter);
        super.requestRebind();
    }
    @Override
    public void setReferralCallbacks(@Nullable com.vc.voco.features.myaccount.views.ReferralCallbacks ReferralCallbacks) {
        // Bit 0x8 is in no executeBindings mask; the callbacks object is read only when seeAll is
        // clicked.
        this.mReferralCallbacks = ReferralCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.referralCallbacks);
        super.requestRebind();
    }
    @Override
    public void setRewardAmount(int RewardAmount) {
        // Bit 0x10 makes the next pass reformat the reward text.
        this.mRewardAmount = RewardAmount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rewardAmount);
        super.requestRebind();
    }
    @Override
    public void setReferralPartnerRewardBottomSheet(@Nullable com.vc.voco.features.myaccount.views.bottomsheets.ReferralPartnerRewardsBottomSheet ReferralPartnerRewardBottomSheet) {
        // Bit 0x20 is in no executeBindings mask; the sheet is read only when arrowDown or
        // buttonReferFriends is clicked.
        this.mReferralPartnerRewardBottomSheet = ReferralPartnerRewardBottomSheet;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.referralPartnerRewardBottomSheet);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set by a setter during this pass
        // survive and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees the same
        // values.
        java.lang.Boolean showSeeAll = mShowSeeAll;
        java.lang.Boolean isBottomSheet = mIsBottomSheet;
        com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter referralPartnerRewardAdapter = mReferralPartnerRewardAdapter;
        int rewardAmount = mRewardAmount;
        java.lang.String rewardAmountJavaLangStringRewardAmount = null;
        int showSeeAllBooleanViewGONEViewVISIBLE = 0;
        float recyclerViewPartnerRewardsDimenDimensionDimen0dp = 0;
        int isBottomSheetBooleanViewGONEViewVISIBLE = 0;

        // Example: after setShowSeeAll(null) only bit 0x1 is set; safeUnbox turns null into false,
        // so seeAll becomes GONE and every other block is skipped.
        if ((dirtyFlags & 0x41L) != 0) {

                // read showSeeAll != false
                boolean showSeeAllJavaLangBooleanFalse = false;
                showSeeAllJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showSeeAll) != false;
            if((dirtyFlags & 0x41L) != 0) {
                if(showSeeAllJavaLangBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read showSeeAll != false ? View.VISIBLE : View.GONE
                showSeeAllBooleanViewGONEViewVISIBLE = ((showSeeAllJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isBottomSheet true gives VISIBLE for arrowDown and buttonReferFriends and the _0dp
        // dimension as the list height; false or null gives GONE and -2f, which goes to
        // BindingAdapterUtility.setLayoutHeight.
        if ((dirtyFlags & 0x42L) != 0) {

                // read isBottomSheet != false
                boolean isBottomSheetJavaLangBooleanFalse = false;
                isBottomSheetJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isBottomSheet) != false;
            if((dirtyFlags & 0x42L) != 0) {
                if(isBottomSheetJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read isBottomSheet != false ? @dimen/_0dp : -2f
                recyclerViewPartnerRewardsDimenDimensionDimen0dp = ((isBottomSheetJavaLangBooleanFalse) ? (recyclerViewPartnerRewards.getResources().getDimension(R.dimen._0dp)) : (-2f));
            // read isBottomSheet != false ? View.VISIBLE : View.GONE
            isBottomSheetBooleanViewGONEViewVISIBLE = ((isBottomSheetJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The reward_amounts string is formatted with the int amount as its argument; this runs on
        // bit 0x10 or a full rebind.
        if ((dirtyFlags & 0x50L) != 0) {
            // read @string/reward_amounts
            rewardAmountJavaLangStringRewardAmount = rewardAmountView.getResources().getString(R.string.reward_amounts, rewardAmount);
        }
        // Listeners are attached only on a full rebind, because the listener objects are fixed at
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.arrowDown.setOnClickListener(mCallback20);
            this.buttonReferFriends.setOnClickListener(mCallback22);
            this.seeAll.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.arrowDown.setVisibility(isBottomSheetBooleanViewGONEViewVISIBLE);
            this.buttonReferFriends.setVisibility(isBottomSheetBooleanViewGONEViewVISIBLE);
            com.vc.voco.core.extensions.BindingAdapterUtility.setLayoutHeight(this.recyclerViewPartnerRewards, recyclerViewPartnerRewardsDimenDimensionDimen0dp);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.recyclerViewPartnerRewards.setAdapter(referralPartnerRewardAdapter);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardAmountView, rewardAmountJavaLangStringRewardAmount);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.seeAll.setVisibility(showSeeAllBooleanViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.vc.voco.features.myaccount.views.bottomsheets.ReferralPartnerRewardsBottomSheet referralPartnerRewardBottomSheet = mReferralPartnerRewardBottomSheet;
        com.vc.voco.features.myaccount.views.ReferralCallbacks referralCallbacks = mReferralCallbacks;
        // referralPartnerRewardBottomSheet != null
        boolean referralPartnerRewardBottomSheetJavaLangObjectNull = false;
        // referralCallbacks != null
        boolean referralCallbacksJavaLangObjectNull = false;

        // Case 1 is arrowDown and dismisses the sheet, allowing state loss; case 2 is seeAll and
        // calls the callbacks; case 3 is buttonReferFriends and calls referFriend on the sheet. If
        // the target is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                referralPartnerRewardBottomSheetJavaLangObjectNull = (referralPartnerRewardBottomSheet) != (null);
                if (referralPartnerRewardBottomSheetJavaLangObjectNull) {
                    referralPartnerRewardBottomSheet.dismissAllowingStateLoss();
                }
                break;
            }
            case 2: {
                referralCallbacksJavaLangObjectNull = (referralCallbacks) != (null);
                if (referralCallbacksJavaLangObjectNull) {
                    referralCallbacks.onPartnerRewardSeeAllClick();
                }
                break;
            }
            case 3: {
                referralPartnerRewardBottomSheetJavaLangObjectNull = (referralPartnerRewardBottomSheet) != (null);
                if (referralPartnerRewardBottomSheetJavaLangObjectNull) {
                    referralPartnerRewardBottomSheet.referFriend();
                }
                break;
            }
        }
    }
}
