/*
 * Concrete binding for the card-linking reward education layout, whose only dynamic part is the
 * included how-to-earn-rewards layout. The include sits under the root at slot 1 and is registered
 * both as observed field 0 and as a contained binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all pass through to it. When the child reports a change
 * with field id 0, a dirty bit is set here, so the parent runs another pass that executes the
 * child's bindings.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class BottomSheetRewardEducationWithCardlinkingBindingImpl extends BottomSheetRewardEducationWithCardlinkingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots cover the root, the include and six views found by id; the include belongs
        // to slot 0, the root, and lands in slot 1 with layout fragment_how_to_earn_rewards.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_how_to_earn_rewards"},
            new int[] {1},
            new int[] {R.layout.fragment_how_to_earn_rewards});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id fill slots 2 to 7.
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.educationLayout, 3);
        sViewsWithIds.put(R.id.imageViewBack, 4);
        sViewsWithIds.put(R.id.rewardEducationRecyclerView, 5);
        sViewsWithIds.put(R.id.buttonContinue, 6);
        sViewsWithIds.put(R.id.rewardEducationProgressBar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetRewardEducationWithCardlinkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetRewardEducationWithCardlinkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.vc.voco.databinding.FragmentHowToEarnRewardsBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutHowToEarnRewards);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full pass; the child is invalidated too, so it reapplies its own
                // values.
                mDirtyFlags = 0x2L;
        }
        layoutHowToEarnRewards.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers waiting on this binding
        // also wait for the include.
        if (layoutHowToEarnRewards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down to the include.
        layoutHowToEarnRewards.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the included binding; any other id is ignored and returns false.
                return onChangeLayoutHowToEarnRewards((com.vc.voco.databinding.FragmentHowToEarnRewardsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHowToEarnRewards(com.vc.voco.databinding.FragmentHowToEarnRewardsBinding LayoutHowToEarnRewards, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the change; returning true makes ViewDataBinding schedule a
                    // rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears the flags, then runs any pending bindings of the include; this is the only work a
        // pass does.
        executeBindingsOn(layoutHowToEarnRewards);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
