/*
 * Builds the QR referral bottom-sheet binding from an inflated view tree, wiring in the reward
 * amount section that is included one level below the root. mapBindings fills seven slots: the
 * root, an inner ConstraintLayout, the included binding and four views with ids. The constructor
 * then hands those slots to the parent in the parent's parameter order. Dirty bits track a full
 * rebind (bit 1) and a change in the included section (bit 0). executeBindings clears the bits and
 * then runs the section's own pending bindings, while invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to that section as well.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class BottomSheetQrScanForReferralBindingImpl extends BottomSheetQrScanForReferralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 an inner ConstraintLayout, 2 the included section, and 3
        // to 6 the close icon, title, subtitle and QR image.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 1, not the root, and its binding goes into slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"referral_reward_amount"},
            new int[] {2},
            new int[] {R.layout.referral_reward_amount});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
        sViewsWithIds.put(R.id.qrImage, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public BottomSheetQrScanForReferralBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetQrScanForReferralBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by number, not by position: close comes from slot 3 and qrImage from
        // slot 6, while title from slot 4 is passed last. The 1 reserves local field id 0 for the
        // included section.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.vc.voco.databinding.ReferralRewardAmountBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Both layout containers carry tags used only while mapping, so each tag is cleared once
        // its view is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.referralAmountBonusSection);
        // Tagging the root with this binding lets later bind calls on the same view return it
        // instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full rebind; the section is invalidated too, so its views
                // are refreshed in the same pass.
                mDirtyFlags = 0x2L;
        }
        referralAmountBonusSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the section alone is enough to report pending work here.
        if (referralAmountBonusSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The section gets the same lifecycle owner so that any data it observes follows the same
        // lifecycle as this sheet.
        referralAmountBonusSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the only observed field; any other id is ignored.
                return onChangeReferralAmountBonusSection((com.vc.voco.databinding.ReferralRewardAmountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReferralAmountBonusSection(com.vc.voco.databinding.ReferralRewardAmountBinding ReferralAmountBonusSection, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change in the section sets bit 0, so flags of 0 become 0x1
                    // and hasPendingBindings turns true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags before running the section means a change reported during that
            // run is kept as new pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(referralAmountBonusSection);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): referralAmountBonusSection
        flag 1 (0x2L): null
    flag mapping end*/
}
