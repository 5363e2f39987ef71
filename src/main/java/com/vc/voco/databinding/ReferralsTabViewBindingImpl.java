/*
 * Binds a referral tab's variables onto its own views and onto three nested bindings: a copy-code
 * block, a referral list section, and a partner block held in mboundView11. Each setter stores its
 * value, sets one bit in mDirtyFlags, notifies observers and asks for a rebind. executeBindings
 * later takes and clears those bits under the object's lock and pushes only the values whose own
 * bit, or the full-refresh bit 0x8000, is set. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the three nested bindings so they stay in step with this one.
 * Clicks on the copy-code root and the two refer buttons come back through
 * _internalCallbackOnClick, which calls the current ReferralCallbacks.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.vc.voco.BR;

/**
 * Implements the click Listener so that each of the three click wrappers can call back into this
 * binding with its own numeric source id.
 */
public class ReferralsTabViewBindingImpl extends ReferralsTabViewBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots are used. The view in slot 1 hosts three included layouts, and
        // their bindings land in slots 5, 6 and 7, matching the order of the name and layout
        // arrays.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"referral_code", "referrals_section_view", "referral_partner_view"},
            new int[] {5, 6, 7},
            new int[] {com.vc.voco.R.layout.referral_code, com.vc.voco.R.layout.referrals_section_view, com.vc.voco.R.layout.referral_partner_view});
        // Views found by id rather than by tag go to these slots: the two refer buttons at 3 and
        // 4, the background at 8, the title at 9 and the progress bar at 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vc.voco.R.id.buttonReferFriendsViaText, 3);
        sViewsWithIds.put(com.vc.voco.R.id.buttonReferViaScan, 4);
        sViewsWithIds.put(com.vc.voco.R.id.backgroundView, 8);
        sViewsWithIds.put(com.vc.voco.R.id.title, 9);
        sViewsWithIds.put(com.vc.voco.R.id.progressBar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included partner layout from slot 7. It is private, and executeBindings feeds
     * it the chair count, status title, adapter, callbacks, partner reward values and see-all
     * flag.
     */
    @NonNull
    private final com.vc.voco.databinding.ReferralPartnerViewBinding mboundView11;

    /**
     * Scans the root once with mapBindings into an 11-slot array and hands that array to the
     * private constructor.
     */
    public ReferralsTabViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the count of observed local fields (the copy-code and referral-section bindings,
     * ids 0 and 1 in onFieldChange), then the slot views in the order the parent constructor
     * declares them.
     */
    private ReferralsTabViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[8]
            , (com.vc.voco.databinding.ReferralCodeBinding) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (com.vc.voco.databinding.ReferralsSectionViewBinding) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Each nested binding is registered as contained by this one, covering the copy-code
        // binding here and the partner and referral-section bindings below.
        setContainedBinding(this.buttonCopyCode);
        // Tags used to find these views during mapping are cleared once each view has been
        // captured.
        this.container.setTag(null);
        this.description.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.vc.voco.databinding.ReferralPartnerViewBinding) bindings[7];
        setContainedBinding(this.mboundView11);
        setContainedBinding(this.referralSection);
        // Links the root view to this binding.
        setRootTag(root);
        // listeners
        mCallback17 = new com.vc.voco.generated.callback.OnClickListener(this, 3);
        // The second argument of each wrapper is the source id switched on in
        // _internalCallbackOnClick: 1 copies the code, 2 refers via text, 3 refers via scan.
        mCallback15 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        // Runs last, so the first pass sees the full-refresh bit only after all fields and
        // listeners exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing them, leaving only 0x8000. Every mask tested in
        // executeBindings includes this bit, so the next pass pushes every value.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // The nested bindings are invalidated as well, so each one re-applies all of its own
        // values when executeBindings runs it.
        buttonCopyCode.invalidateAll();
        referralSection.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when any own bit is set or when any of the three nested bindings
        // has pending work, checked in that order and returning at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonCopyCode.hasPendingBindings()) {
            return true;
        }
        if (referralSection.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter, and unknown ids return false. A value of the
        // wrong type throws ClassCastException. Null for the three Integer-cast variables throws
        // NullPointerException when unboxed to int.
        boolean variableSet = true;
        if (BR.partnerRewardAmount == variableId) {
            setPartnerRewardAmount((java.lang.Integer) variable);
        }
        else if (BR.showReferralSection == variableId) {
            setShowReferralSection((java.lang.Boolean) variable);
        }
        else if (BR.showReferralSeeAll == variableId) {
            setShowReferralSeeAll((java.lang.Boolean) variable);
        }
        else if (BR.code == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (BR.partnerStatusTitle1 == variableId) {
            setPartnerStatusTitle1((java.lang.CharSequence) variable);
        }
        else if (BR.referralPartnerRewardAdapter == variableId) {
            setReferralPartnerRewardAdapter((com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter) variable);
        }
        else if (BR.referralCallbacks == variableId) {
            setReferralCallbacks((com.vc.voco.features.myaccount.views.ReferralCallbacks) variable);
        }
        else if (BR.descriptionString == variableId) {
            setDescriptionString((java.lang.CharSequence) variable);
        }
        else if (BR.rewardAmount == variableId) {
            setRewardAmount((java.lang.Integer) variable);
        }
        else if (BR.showPartnerReward == variableId) {
            setShowPartnerReward((java.lang.Boolean) variable);
        }
        else if (BR.chairCount == variableId) {
            setChairCount((java.lang.Integer) variable);
        }
        else if (BR.showPartnerRewardSeeAll == variableId) {
            setShowPartnerRewardSeeAll((java.lang.Boolean) variable);
        }
        else if (BR.referralStatusAdapter == variableId) {
            setReferralStatusAdapter((com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPartnerRewardAmount(int PartnerRewardAmount) {
        this.mPartnerRewardAmount = PartnerRewardAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.partnerRewardAmount);
        super.requestRebind();
    }
    @Override
    public void setShowReferralSection(@Nullable java.lang.Boolean ShowReferralSection) {
        this.mShowReferralSection = ShowReferralSection;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showReferralSection);
        super.requestRebind();
    }
    @Override
    public void setShowReferralSeeAll(@Nullable java.lang.Boolean ShowReferralSeeAll) {
        this.mShowReferralSeeAll = ShowReferralSeeAll;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showReferralSeeAll);
        super.requestRebind();
    }
    /**
     * Only stores the value. No bit, notification or rebind follows, and executeBindings does not
     * read mCode.
     */
    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
    }
    @Override
    public void setPartnerStatusTitle1(@Nullable java.lang.CharSequence PartnerStatusTitle1) {
        this.mPartnerStatusTitle1 = PartnerStatusTitle1;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.partnerStatusTitle1);
        super.requestRebind();
    }
    @Override
    public void setReferralPartnerRewardAdapter(@Nullable com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter ReferralPartnerRewardAdapter) {
        this.mReferralPartnerRewardAdapter = ReferralPartnerRewardAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.referralPartnerRewardAdapter);
        super.requestRebind();
    }
    @Override
    public void setReferralCallbacks(@Nullable com.vc.voco.features.myaccount.views.ReferralCallbacks ReferralCallbacks) {
        this.mReferralCallbacks = ReferralCallbacks;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.referralCallbacks);
        super.requestRebind();
    }
    @Override
    public void setDescriptionString(@Nullable java.lang.CharSequence DescriptionString) {
        this.mDescriptionString = DescriptionString;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.descriptionString);
        super.requestRebind();
    }
    @Override
    public void setRewardAmount(int RewardAmount) {
        this.mRewardAmount = RewardAmount;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.rewardAmount);
        super.requestRebind();
    }
    @Override
    public void setShowPartnerReward(@Nullable java.lang.Boolean ShowPartnerReward) {
        this.mShowPartnerReward = ShowPartnerReward;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.showPartnerReward);
        super.requestRebind();
    }
    @Override
    public void setChairCount(int ChairCount) {
        this.mChairCount = ChairCount;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.chairCount);
        super.requestRebind();
    }
    @Override
    public void setShowPartnerRewardSeeAll(@Nullable java.lang.Boolean ShowPartnerRewardSeeAll) {
        this.mShowPartnerRewardSeeAll = ShowPartnerRewardSeeAll;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.showPartnerRewardSeeAll);
        super.requestRebind();
    }
    @Override
    public void setReferralStatusAdapter(@Nullable com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter ReferralStatusAdapter) {
        this.mReferralStatusAdapter = ReferralStatusAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.referralStatusAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The nested bindings get the same owner so that their observers follow this lifecycle
        // too.
        super.setLifecycleOwner(lifecycleOwner);
        buttonCopyCode.setLifecycleOwner(lifecycleOwner);
        referralSection.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the copy-code binding and 1 is the referral section. A change with
        // fieldId 0 in either sets bit 0x1 or 0x2 and returns true. Any other change returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeButtonCopyCode((com.vc.voco.databinding.ReferralCodeBinding) object, fieldId);
            case 1 :
                return onChangeReferralSection((com.vc.voco.databinding.ReferralsSectionViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeButtonCopyCode(com.vc.voco.databinding.ReferralCodeBinding ButtonCopyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferralSection(com.vc.voco.databinding.ReferralsSectionViewBinding ReferralSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every view in this pass gets the same value.
        int partnerRewardAmount = mPartnerRewardAmount;
        java.lang.Boolean showReferralSection = mShowReferralSection;
        java.lang.Boolean showReferralSeeAll = mShowReferralSeeAll;
        java.lang.CharSequence partnerStatusTitle1 = mPartnerStatusTitle1;
        com.vc.voco.features.myaccount.views.adapters.ReferralPartnerRewardRecyclerViewAdapter referralPartnerRewardAdapter = mReferralPartnerRewardAdapter;
        com.vc.voco.features.myaccount.views.ReferralCallbacks referralCallbacks = mReferralCallbacks;
        java.lang.CharSequence descriptionString = mDescriptionString;
        int rewardAmount = mRewardAmount;
        java.lang.Boolean showPartnerReward = mShowPartnerReward;
        int chairCount = mChairCount;
        java.lang.Boolean showPartnerRewardSeeAll = mShowPartnerRewardSeeAll;
        com.vc.voco.features.myaccount.views.adapters.ReferralStatusRecyclerViewAdapter referralStatusAdapter = mReferralStatusAdapter;
        int referralSectionShowReferralSectionViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowReferralSection = false;

        // Runs when showReferralSection changed or on a full refresh. safeUnbox turns null into
        // false, so a null value hides the section: null becomes false, which becomes View.GONE.
        if ((dirtyFlags & 0x8008L) != 0) {
                // read ViewDataBinding.safeUnbox(showReferralSection)
                androidxDatabindingViewDataBindingSafeUnboxShowReferralSection = androidx.databinding.ViewDataBinding.safeUnbox(showReferralSection);
            // Records in the local flag copy which visibility branch applies: bit 17 (0x20000) for
            // visible, bit 16 (0x10000) for gone.
            if((dirtyFlags & 0x8008L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowReferralSection) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read ViewDataBinding.safeUnbox(showReferralSection) ? View.VISIBLE : View.GONE
                referralSectionShowReferralSectionViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxShowReferralSection) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs only when 0x8000 is set, which happens after invalidateAll. The click listeners and
        // the referral section's non-bottom-sheet mode are applied on those passes only.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.buttonCopyCode.getRoot().setOnClickListener(mCallback15);
            this.buttonReferFriendsViaText.setOnClickListener(mCallback16);
            this.buttonReferViaScan.setOnClickListener(mCallback17);
            this.referralSection.setIsBottomSheet(false);
        }
        // Example: setDescriptionString alone leaves flags at 0x200. 0x200 & 0x8200 is nonzero, so
        // this text is updated, while 0x200 & 0x8000 is zero, so the listener block is skipped.
        if ((dirtyFlags & 0x8200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionString);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            this.mboundView11.setChairCount(chairCount);
        }
        if ((dirtyFlags & 0x8040L) != 0) {
            this.mboundView11.setPartnerStatusTitle1(partnerStatusTitle1);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            // One callbacks object feeds both the partner binding and the referral section.
            this.mboundView11.setReferralCallbacks(referralCallbacks);
            this.referralSection.setReferralCallbacks(referralCallbacks);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            this.mboundView11.setReferralPartnerRewardAdapter(referralPartnerRewardAdapter);
        }
        if ((dirtyFlags & 0x8004L) != 0) {
            // partnerRewardAmount becomes the partner binding's rewardAmount.
            this.mboundView11.setRewardAmount(partnerRewardAmount);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            this.mboundView11.setShowPartnerReward(showPartnerReward);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            this.mboundView11.setShowSeeAll(showPartnerRewardSeeAll);
        }
        if ((dirtyFlags & 0x8008L) != 0) {
            // Applies the visibility computed above under the same mask. On a pass without 0x8 or
            // 0x8000 both blocks are skipped, so the local default of 0 is never applied.
            this.referralSection.getRoot().setVisibility(referralSectionShowReferralSectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            this.referralSection.setReferralStatusAdapter(referralStatusAdapter);
        }
        if ((dirtyFlags & 0x8400L) != 0) {
            this.referralSection.setRewardAmount(rewardAmount);
        }
        if ((dirtyFlags & 0x8010L) != 0) {
            this.referralSection.setShowSeeAll(showReferralSeeAll);
        }
        // The nested bindings then run their own pending work immediately, after receiving the
        // values set above.
        executeBindingsOn(buttonCopyCode);
        executeBindingsOn(referralSection);
        executeBindingsOn(mboundView11);
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback16;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // referralCallbacks
        com.vc.voco.features.myaccount.views.ReferralCallbacks referralCallbacks = null;
        // referralCallbacks != null
        boolean referralCallbacksJavaLangObjectNull = false;

        // Dispatches on the source id given when each wrapper was built. Each case reads
        // mReferralCallbacks at click time rather than a bound copy, and a null callbacks object
        // makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // referralCallbacks
                referralCallbacks = mReferralCallbacks;
                // referralCallbacks != null
                referralCallbacksJavaLangObjectNull = (referralCallbacks) != (null);
                if (referralCallbacksJavaLangObjectNull) {
                    referralCallbacks.copyCode();
                }
                break;
            }
            case 2: {
                // referralCallbacks
                referralCallbacks = mReferralCallbacks;
                // referralCallbacks != null
                referralCallbacksJavaLangObjectNull = (referralCallbacks) != (null);
                if (referralCallbacksJavaLangObjectNull) {
                    referralCallbacks.referFriendsWithMessage();
                }
                break;
            }
            case 3: {
                // referralCallbacks
                referralCallbacks = mReferralCallbacks;
                // referralCallbacks != null
                referralCallbacksJavaLangObjectNull = (referralCallbacks) != (null);
                if (referralCallbacksJavaLangObjectNull) {
                    referralCallbacks.referFriendsWithQRScan();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonCopyCode
        flag 1 (0x2L): referralSection
        flag 2 (0x4L): partnerRewardAmount
        flag 3 (0x8L): showReferralSection
        flag 4 (0x10L): showReferralSeeAll
        flag 5 (0x20L): code
        flag 6 (0x40L): partnerStatusTitle1
        flag 7 (0x80L): referralPartnerRewardAdapter
        flag 8 (0x100L): referralCallbacks
        flag 9 (0x200L): descriptionString
        flag 10 (0x400L): rewardAmount
        flag 11 (0x800L): showPartnerReward
        flag 12 (0x1000L): chairCount
        flag 13 (0x2000L): showPartnerRewardSeeAll
        flag 14 (0x4000L): referralStatusAdapter
        flag 15 (0x8000L): null
        flag 16 (0x10000L): showReferralSection ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): showReferralSection ? View.VISIBLE : View.GONE
    flag mapping end*/
}
