/*
 * Pushes the two reward range variables onto the layout's RangeSlider. setUiState and
 * setValuesState each store a value, set one dirty bit and request a rebind. executeBindings later
 * takes the bits under the object lock and calls only the adapters whose inputs changed. Bit 0x1
 * stands for uiState, 0x2 for valuesState and 0x4 for invalidateAll, as the flag mapping at the
 * end records, so a full invalidation reapplies both.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class WidgetRewardRangeBindingImpl extends WidgetRewardRangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rangeSlider, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public WidgetRewardRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the view count: the root LinearLayout at index 0 and the slider at index 1, as
        // sViewsWithIds maps it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WidgetRewardRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.slider.RangeSlider) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x4 bit and schedules a pass, so both adapters run once even while both
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Routes a variable id from BR to its typed setter; an unknown id returns false, and a
        // value of the wrong type fails the cast.
        if (BR.uiState == variableId) {
            setUiState((com.vc.voco.features.search.views.rewardRange.RewardRangeState) variable);
        }
        else if (BR.valuesState == variableId) {
            setValuesState((com.vc.voco.core.ui.state.RangeSliderValuesState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiState(@Nullable com.vc.voco.features.search.views.rewardRange.RewardRangeState UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // OR keeps bits that earlier calls set and that still wait for the next pass, such as
            // a preceding setValuesState.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiState);
        super.requestRebind();
    }
    public void setValuesState(@Nullable com.vc.voco.core.ui.state.RangeSliderValuesState ValuesState) {
        this.mValuesState = ValuesState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.valuesState);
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.vc.voco.features.search.views.rewardRange.RewardRangeState uiState = mUiState;
        com.vc.voco.core.ui.state.RangeSliderValuesState valuesState = mValuesState;
        com.vc.voco.core.ui.state.RangeSliderState uiStateRangeSliderState = null;

        // 0x5 means uiState or invalidateAll. After setUiState alone, 0x1 & 0x5 is 1, so the
        // slider state is applied, while 0x1 & 0x6 is 0 and the values are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null uiState leaves the slider state null, and that null is still passed to
                // setState.
                if (uiState != null) {
                    // read uiState.rangeSliderState
                    uiStateRangeSliderState = uiState.getRangeSliderState();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.vc.voco.core.ui.state.RangeSliderStateKtKt.setState(this.rangeSlider, uiStateRangeSliderState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.vc.voco.core.ui.state.RangeSliderStateKtKt.setValuesState(this.rangeSlider, valuesState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): valuesState
        flag 2 (0x4L): null
    flag mapping end*/
}
