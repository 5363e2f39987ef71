/*
 * Binds the reward announcement bottom sheet layout, including one nested layout whose binding it
 * manages as a child. A static table maps view ids to array slots, and the constructor casts those
 * slots into the base fields. Changes are tracked in mDirtyFlags: invalidateAll and child-change
 * callbacks set it under this object's lock, and executeBindings reads and clears it. The included
 * referral section is invalidated, given the lifecycle owner, checked for pending work and
 * executed together with this binding.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class RewardAnnouncementBottomSheetVariantABindingImpl extends RewardAnnouncementBottomSheetVariantABinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots, matching the count passed to mapBindings. Slot 0 holds the root and
        // slot 7 is reserved for the included layout, which is why the id table skips 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // Registers referral_bonus_amount as included under the root (index 0), to be bound into
        // slot 7 using its own layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"referral_bonus_amount"},
            new int[] {7},
            new int[] {com.vc.voco.R.layout.referral_bonus_amount});
        // Maps each view id to its slot. The constructor casts by these slot numbers, so changing
        // one here needs the matching change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardGetaway, 1);
        sViewsWithIds.put(R.id.cardLulu, 2);
        sViewsWithIds.put(R.id.cardNike, 3);
        sViewsWithIds.put(R.id.dollarSign, 4);
        sViewsWithIds.put(R.id.doneButton, 5);
        sViewsWithIds.put(R.id.fullLayout, 6);
        sViewsWithIds.put(R.id.rewardAmount, 8);
        sViewsWithIds.put(R.id.rewardAmountContainer, 9);
        sViewsWithIds.put(R.id.rewardsArrivalVideoView, 10);
        sViewsWithIds.put(R.id.shopTheStoreButton, 11);
        sViewsWithIds.put(R.id.splitYourRewardButton, 12);
        sViewsWithIds.put(R.id.splitYourRewardButtonBodyText, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.tripleCards, 15);
        sViewsWithIds.put(R.id.videoContainer, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RewardAnnouncementBottomSheetVariantABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RewardAnnouncementBottomSheetVariantABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is observed as local field 0, which
        // is what onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.vc.voco.databinding.ReferralBonusAmountBinding) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.VideoView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // Attaches the included binding to this one so its changes come back through
        // onFieldChange.
        setContainedBinding(this.referralAmountBonusSection);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, replacing whatever was pending; flag 0 is reserved for child
                // changes. Any nonzero value makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        referralAmountBonusSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of this object's flags. The child is asked afterwards, so
        // work pending in either one counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (referralAmountBonusSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so every id is accepted and reported as set without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        referralAmountBonusSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included section, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeReferralAmountBonusSection((com.vc.voco.databinding.ReferralBonusAmountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReferralAmountBonusSection(com.vc.voco.databinding.ReferralBonusAmountBinding ReferralAmountBonusSection, int fieldId) {
        // Only a whole-object change of the child (BR._all) sets flag 0 and returns true. A change
        // to a single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so changes arriving during the pass mark
        // a fresh round. No views here take bound values, so the only work is running the included
        // section's pending bindings.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(referralAmountBonusSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): referralAmountBonusSection
        flag 1 (0x2L): null
    flag mapping end*/
}
