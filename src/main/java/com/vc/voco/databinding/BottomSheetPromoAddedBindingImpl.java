/*
 * Builds the promo-added binding from an inflated view tree and keeps the included promo item
 * binding in step with it. The public constructor has mapBindings collect five objects into an
 * array: the root, the included binding and three views with ids. The slots of that array then
 * feed the parent constructor. A long of dirty bits records pending work: invalidateAll sets bit
 * 1, and a change reported by the included binding sets bit 0. executeBindings clears both bits
 * and then runs the included binding's own pending bindings.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class BottomSheetPromoAddedBindingImpl extends BottomSheetPromoAddedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: 0 is the root, 1 the included binding, and 2 to 4 the header, message
        // and button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include lives inside the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_promo_list_view"},
            new int[] {1},
            new int[] {R.layout.item_promo_list_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promoAddedHeader, 2);
        sViewsWithIds.put(R.id.promoAddedMsg, 3);
        sViewsWithIds.put(R.id.gotItButton, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetPromoAddedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetPromoAddedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves local field id 0 for watching
        // layoutPromo; slot numbers match sViewsWithIds, so gotItButton comes from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[4]
            , (com.vc.voco.databinding.ItemPromoListViewBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mDirtyFlags = -1;
        // Records this binding as the container of layoutPromo, so rebind requests from the child
        // go through this binding.
        setContainedBinding(this.layoutPromo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings, leaving the view's tag free.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later bind or lookup calls on that view
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) stands for no field; it only marks a full rebind as pending, and the
                // child is invalidated too because its views belong to this sheet.
                mDirtyFlags = 0x2L;
        }
        layoutPromo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included layout counts as pending work for this binding as well.
        if (layoutPromo.hasPendingBindings()) {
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
        layoutPromo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPromo((com.vc.voco.databinding.ItemPromoListViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPromo(com.vc.voco.databinding.ItemPromoListViewBinding LayoutPromo, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized(this) {
                    // Any other property id returns false and leaves the flags alone; after
                    // invalidateAll the flags go from 0x2 to 0x3 here.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change reported during the child's
            // rebind sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutPromo);
    }
    //dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPromo
        flag 1 (0x2L): null
    flag mapping end*/
}
