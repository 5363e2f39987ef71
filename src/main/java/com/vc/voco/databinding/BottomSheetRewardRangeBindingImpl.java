/*
 * Connects the reward range layout's views to a RewardRangeBottomSheetState. A view array filled
 * by mapBindings supplies the root, button, widget and drag hook. setUiState and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later clears those bits under the lock
 * and pushes the state's CTA and range sub-states into the button and widget through their
 * setState helpers. Bit 0 marks a new uiState and bit 1 a full invalidation.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetRewardRangeBindingImpl extends BottomSheetRewardRangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The drag hook is placed in slot 3 by its id, while slots 0 to 2 are found through the
        // binding tags that the constructor clears below.
        sViewsWithIds.put(R.id.viewDraggingHook, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetRewardRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, range widget, apply button and drag hook.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetRewardRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.vc.voco.features.search.views.rewardRange.RewardRangeWidget) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.buttonApply.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rewardRangeWidget.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind applies the initial state, even while uiState
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but bit 1 on its own already passes the 0x3 check in
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // BR.uiState is the generated binding id of uiState
        if (BR.uiState == variableId) {
            setUiState((com.vc.voco.features.search.views.bottomsheets.rewardRange.RewardRangeBottomSheetState) variable);
        }
        else {
            // Any other variable id is refused with false so the caller can tell it was not
            // consumed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUiState(@Nullable com.vc.voco.features.search.views.bottomsheets.rewardRange.RewardRangeBottomSheetState UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // OR keeps an invalidation bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setUiState that lands during binding sets a fresh
            // bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Object uiStateCtaState = null;
        java.lang.Object uiStateRewardRangeState = null;
        com.vc.voco.features.search.views.bottomsheets.rewardRange.RewardRangeBottomSheetState uiState = mUiState;

        // Either bit triggers an update. After the constructor the flags are 0x2, and 0x2 & 0x3 is
        // 2; after setUiState they hold at least 0x1.
        if ((dirtyFlags & 0x3L) != 0) {



                // When uiState is null both sub-states stay null, and null is passed to both
                // setState helpers.
                if (uiState != null) {
                    // read uiState.rewardRangeState
                    uiStateRewardRangeState = uiState.getRewardRangeState();
                    // read uiState.ctaState
                    uiStateCtaState = uiState.getCtaState();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.vc.voco.core.ui.state.ButtonStateKtKt.setState(this.buttonApply, (com.vc.voco.core.ui.state.ButtonState) uiStateCtaState);
            com.vc.voco.features.search.views.rewardRange.RewardRangeStateKt.setState(this.rewardRangeWidget, (com.vc.voco.features.search.views.rewardRange.RewardRangeState) uiStateRewardRangeState);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): null
    flag mapping end*/
}
