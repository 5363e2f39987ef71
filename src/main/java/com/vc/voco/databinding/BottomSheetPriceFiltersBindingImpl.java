/*
 * Concrete binding for the price-filter sheet that finds two views by id and binds no data. The
 * constructor maps a 3-slot array, hands the button and filter view to the parent, and calls
 * invalidateAll. After that, a single executeBindings pass only clears the flags.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.PriceFiltersView;

public class BottomSheetPriceFiltersBindingImpl extends BottomSheetPriceFiltersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root, and the two ids fill 1 and 2, matching the casts below.
        sViewsWithIds.put(R.id.priceFiltersView, 1);
        sViewsWithIds.put(R.id.applyButton, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomSheetPriceFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetPriceFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is applyButton then priceFiltersView, so slot 2 is passed before slot
        // 1.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (PriceFiltersView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks one pending pass.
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
        // Every id reports true and nothing is stored.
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
            // Nothing reads the flags, so resetting them completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
