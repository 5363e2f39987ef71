/*
 * Binds a ConstraintLayout root that includes a partner status view and a partner rewards view,
 * and passes its own variables down into those two child bindings. Each setter stores its value,
 * sets one bit in mDirtyFlags, notifies property listeners and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, sends only the changed values to the children,
 * and finally runs the children's own pending bindings. showPartnerReward decides which child is
 * visible: the rewards view when it is true, the status view otherwise. The constructor has to
 * assign both child fields before invalidateAll runs, because invalidateAll calls into them.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ReferralPartnerViewBindingImpl extends ReferralPartnerViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three bound slots: the root at index 0 and the two included layouts at indices
        // 1 and 2. These indices match the casts on bindings[1] and bindings[2] in the private
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"partner_status_view", "bottom_sheet_referral_partner_rewards"},
            new int[] {1, 2},
            new int[] {R.layout.partner_status_view,
                R.layout.bottom_sheet_referral_partner_rewards});
        // Null means no views are looked up by id, so only the root and the two includes are
        // mapped.
        sViewsWithIds = null;
    }
    /**
     * The root view is kept only so its tag can be cleared once mapping is done.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ReferralPartnerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a three-entry array laid out as
        // sIncludes declares. The private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ReferralPartnerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields, which are the two child bindings.
        // onFieldChange receives them as id 0 for partnerReward and id 1 for partnerStatus.
        super(bindingComponent, root, 2
            , (com.vc.voco.databinding.BottomSheetReferralPartnerRewardsBinding) bindings[2]
            , (com.vc.voco.databinding.PartnerStatusViewBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, before setRootTag links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        // Registers each child binding with this parent, so that changes in a child are reported
        // here and the child takes part in this binding's rebinds.
        setContainedBinding(this.partnerReward);
        setContainedBinding(this.partnerStatus);
        setRootTag(root);
        // This must come after both child fields are set, because invalidateAll calls
        // partnerStatus.invalidateAll and partnerReward.invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 (flag 9) acts as the "rebind everything" bit. Every mask tested in
                // executeBindings includes 0x200, so this one bit makes every block run on the
                // next pass. It is also the only bit that triggers setIsBottomSheet(false).
                mDirtyFlags = 0x200L;
        }
        // The children are invalidated as well, so each one also rebinds all of its own views on
        // the next pass.
        partnerStatus.invalidateAll();
        partnerReward.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or either child has work pending. The children are
            // checked only after the lock on this binding is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partnerStatus.hasPendingBindings()) {
            return true;
        }
        if (partnerReward.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each branch casts the value and delegates to its setter, so the dirty bit, the
        // notification and the rebind request all come from that setter.
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged in the setters. An unknown id
        // returns false. A null for rewardAmount or chairCount throws NullPointerException when unboxed to int.
        if (BR.referralPartnerRewardAdapter == variableId) {
            setReferralPartnerRewardAdapter((com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter) variable);
        }
        else if (BR.referralCallbacks == variableId) {
            setReferralCallbacks((com.vc.voco.features.myaccount.views.ReferralCallbacks) variable);
        }
        else if (BR.rewardAmount == variableId) {
            setRewardAmount((int) variable);
        }
        else if (BR.showPartnerReward == variableId) {
            setShowPartnerReward((java.lang.Boolean) variable);
        }
        else if (BR.chairCount == variableId) {
            setChairCount((int) variable);
        }
        else if (BR.showSeeAll == variableId) {
            setShowSeeAll((java.lang.Boolean) variable);
        }
        else if (BR.partnerStatusTitle1 == variableId) {
            setPartnerStatusTitle1((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReferralPartnerRewardAdapter(@Nullable com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter ReferralPartnerRewardAdapter) {
        // The value is stored before the bit is set, so a pass that sees bit 0x4 also sees the new
        // adapter. executeBindings tests the mask 0x204, which means this bit or a full
        // invalidation.
        this.mReferralPartnerRewardAdapter = ReferralPartnerRewardAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.referralPartnerRewardAdapter);
        super.requestRebind();
    }
    @Override
    public void setReferralCallbacks(@Nullable com.vc.voco.features.myaccount.views.ReferralCallbacks ReferralCallbacks) {
        // Sets flag 3 (0x8). executeBindings tests the mask 0x208 before passing the callbacks to
        // partnerReward.
        this.mReferralCallbacks = ReferralCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.referralCallbacks);
        super.requestRebind();
    }
    @Override
    public void setRewardAmount(int RewardAmount) {
        // Sets flag 4 (0x10). The mask 0x210 controls forwarding to partnerReward.setRewardAmount.
        this.mRewardAmount = RewardAmount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.rewardAmount);
        super.requestRebind();
    }
    @Override
    public void setShowPartnerReward(@Nullable java.lang.Boolean ShowPartnerReward) {
        // Sets flag 5 (0x20). A null value is allowed and is later unboxed as false, which shows
        // the status view.
        this.mShowPartnerReward = ShowPartnerReward;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showPartnerReward);
        super.requestRebind();
    }
    @Override
    public void setChairCount(int ChairCount) {
        // Sets flag 6 (0x40). The mask 0x240 controls forwarding to partnerStatus.setChairCount.
        this.mChairCount = ChairCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.chairCount);
        super.requestRebind();
    }
    @Override
    public void setShowSeeAll(@Nullable java.lang.Boolean ShowSeeAll) {
        // Sets flag 7 (0x80). The mask 0x280 controls forwarding to partnerReward.setShowSeeAll,
        // and a null value is passed through unchanged.
        this.mShowSeeAll = ShowSeeAll;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showSeeAll);
        super.requestRebind();
    }
    @Override
    public void setPartnerStatusTitle1(@Nullable java.lang.CharSequence PartnerStatusTitle1) {
        // Sets flag 8 (0x100). The mask 0x300 controls forwarding to
        // partnerStatus.setPartnerStatusTitle1.
        this.mPartnerStatusTitle1 = PartnerStatusTitle1;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.partnerStatusTitle1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both children, so any lifecycle-aware values inside them
        // follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        partnerStatus.setLifecycleOwner(lifecycleOwner);
        partnerReward.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 and 1 are the two contained bindings. Returning true tells the library
        // that the change needs a rebind, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePartnerReward((com.vc.voco.databinding.BottomSheetReferralPartnerRewardsBinding) object, fieldId);
            case 1 :
                return onChangePartnerStatus((com.vc.voco.databinding.PartnerStatusViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePartnerReward(com.vc.voco.databinding.BottomSheetReferralPartnerRewardsBinding PartnerReward, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts. It sets bit 0x1, and since no mask in executeBindings tests
            // 0x1, the resulting pass changes nothing here. It only ends by running
            // executeBindingsOn for both children.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePartnerStatus(com.vc.voco.databinding.PartnerStatusViewBinding PartnerStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                // Same pattern as for partnerReward, using bit 0x2 for partnerStatus.
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and reset in one locked step. A setter called during the pass
            // therefore sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All fields are copied into locals up front, so this whole pass uses one consistent set
        // of values even if a setter runs meanwhile.
        com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter referralPartnerRewardAdapter = mReferralPartnerRewardAdapter;
        com.vc.voco.features.myaccount.views.ReferralCallbacks referralCallbacks = mReferralCallbacks;
        int rewardAmount = mRewardAmount;
        java.lang.Boolean showPartnerReward = mShowPartnerReward;
        int chairCount = mChairCount;
        java.lang.Boolean showSeeAll = mShowSeeAll;
        java.lang.CharSequence partnerStatusTitle1 = mPartnerStatusTitle1;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowPartnerReward = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowPartnerRewardViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowPartnerRewardViewGONEViewVISIBLE = 0;

        // Mask 0x220 is showPartnerReward (0x20) or a full invalidation (0x200). A null Boolean
        // skips the unbox and stays false.
        if ((dirtyFlags & 0x220L) != 0) {
                if (showPartnerReward != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(showPartnerReward)
                    androidxDatabindingViewDataBindingSafeUnboxShowPartnerReward = androidx.databinding.ViewDataBinding.safeUnbox(showPartnerReward);
                }
            // The bits 0x400 to 0x2000 only record which branch was taken, in the local copy. No
            // later test in this method reads them.
            if((dirtyFlags & 0x220L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowPartnerReward) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(showPartnerReward) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxShowPartnerRewardViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowPartnerReward) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(showPartnerReward) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowPartnerRewardViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowPartnerReward) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x220L) != 0) {

            // The two roots always get opposite visibility. For example, showPartnerReward = true
            // makes partnerReward VISIBLE and partnerStatus GONE, while false or null gives the
            // reverse.
            this.partnerReward.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPartnerRewardViewVISIBLEViewGONE);
            this.partnerStatus.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowPartnerRewardViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            this.partnerReward.setReferralPartnerRewardAdapter(referralPartnerRewardAdapter);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.partnerReward.setReferralCallbacks(referralCallbacks);
        }
        // Mask 0x200 alone, so the constant false is pushed only on a full invalidation, not on
        // any single setter change.
        if ((dirtyFlags & 0x200L) != 0) {

            this.partnerReward.setIsBottomSheet(false);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            this.partnerReward.setShowSeeAll(showSeeAll);
        }
        if ((dirtyFlags & 0x210L) != 0) {

            this.partnerReward.setRewardAmount(rewardAmount);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            this.partnerStatus.setChairCount(chairCount);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.partnerStatus.setPartnerStatusTitle1(partnerStatusTitle1);
        }
        // The children run their own pending bindings after receiving the new values in this same
        // pass, so they show what was just sent to them.
        executeBindingsOn(partnerStatus);
        executeBindingsOn(partnerReward);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partnerReward
        flag 1 (0x2L): partnerStatus
        flag 2 (0x4L): referralPartnerRewardAdapter
        flag 3 (0x8L): referralCallbacks
        flag 4 (0x10L): rewardAmount
        flag 5 (0x20L): showPartnerReward
        flag 6 (0x40L): chairCount
        flag 7 (0x80L): showSeeAll
        flag 8 (0x100L): partnerStatusTitle1
        flag 9 (0x200L): null
        flag 10 (0x400L): showPartnerReward is false
        flag 11 (0x800L): showPartnerReward is true
        flag 12 (0x1000L): showPartnerReward is false
        flag 13 (0x2000L): showPartnerReward is true
    flag mapping end*/
}
