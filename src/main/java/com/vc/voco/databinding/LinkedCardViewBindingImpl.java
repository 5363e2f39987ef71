/*
 * Implements the linked card binding, wiring eight id-mapped views and one included card details
 * binding out of a nine-slot bindings array. The included binding is observed as local field 0,
 * and changes it reports set dirty bit 0x1. Invalidation, pending-binding checks, the lifecycle
 * owner and binding execution are all forwarded to it. Bit 0x2 is set on full invalidation, and
 * executeBindings only clears the bits before running the child's bindings.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class LinkedCardViewBindingImpl extends LinkedCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, holds one include. The view_card_details layout lands in slot 1 as a
        // binding object rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_card_details"},
            new int[] {1},
            new int[] {R.layout.view_card_details});
        // The other id-mapped views take slots 2 to 8, which with the root and the include makes
        // nine slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separatorViewButton, 2);
        sViewsWithIds.put(R.id.buttonDetails, 3);
        sViewsWithIds.put(R.id.layoutRewardMethod, 4);
        sViewsWithIds.put(R.id.separatorView, 5);
        sViewsWithIds.put(R.id.textView14, 6);
        sViewsWithIds.put(R.id.textViewRewardMethod, 7);
        sViewsWithIds.put(R.id.imageViewDropDownIcon, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public LinkedCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LinkedCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot used for the included binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.vc.voco.databinding.ViewCardDetailsBinding) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Marks this binding as the container of the included binding.
        setContainedBinding(this.layoutCardDetails);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        layoutCardDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCardDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCardDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCardDetails((com.vc.voco.databinding.ViewCardDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCardDetails(com.vc.voco.databinding.ViewCardDetailsBinding LayoutCardDetails, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change from the child marks this binding dirty. For example,
            // flags of 0 become 0x1, and hasPendingBindings reports true until executeBindings
            // resets them.
            case com.vc.voco.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the included layout's pending updates are applied
        // in the same pass.
        executeBindingsOn(layoutCardDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCardDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
