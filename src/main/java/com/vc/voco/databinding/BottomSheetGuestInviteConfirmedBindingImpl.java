/*
 * Fills in the confirmed-invite binding by finding each view in the inflated tree and tracking
 * when the included list-option binding needs to redraw. The static tables assign each view id and
 * the include a slot in a 14-entry array, which mapBindings fills once. The private constructor
 * then casts those slots into the base fields. The only state is mDirtyFlags, guarded by
 * synchronizing on this: invalidateAll and child changes set bits, hasPendingBindings reads them,
 * and executeBindings clears them and forwards to the included binding.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class BottomSheetGuestInviteConfirmedBindingImpl extends BottomSheetGuestInviteConfirmedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout and slot 2 the include, so indices 0 to 13 are each
        // used once, giving 14 entries.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The include sits under the root (index 0) and fills slot 2, which the constructor casts
        // to ListOptionInviteGuestBinding.
        sIncludes.setIncludes(0, 
            new String[] {"list_option_invite_guest"},
            new int[] {2},
            new int[] {R.layout.list_option_invite_guest});
        // Each put links a view id to its array slot. Slot 2 is absent here because the include
        // table already claims it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circularStatus, 1);
        sViewsWithIds.put(R.id.invitationStatus, 3);
        sViewsWithIds.put(R.id.bookingDetailsSection, 4);
        sViewsWithIds.put(R.id.restaurantName, 5);
        sViewsWithIds.put(R.id.bookingCapacity, 6);
        sViewsWithIds.put(R.id.bookingDate, 7);
        sViewsWithIds.put(R.id.restaurantDetailsSection, 8);
        sViewsWithIds.put(R.id.viewRestaurantDetails, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.guideline_second, 11);
        sViewsWithIds.put(R.id.gotIt, 12);
        sViewsWithIds.put(R.id.mindChange, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetGuestInviteConfirmedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates an array of this size, so 14 must stay above the highest slot
        // used, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetGuestInviteConfirmedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the observed local field count, with the included binding as local
        // field 0. Arguments follow the base constructor's order, not slot order: bookingCapacity
        // reads slot 6 because R.id.bookingCapacity maps to 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (com.vc.voco.databinding.ListOptionInviteGuestBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root, before setRootTag
        // stores this binding on the root view.
        this.mboundView0.setTag(null);
        // Marks this binding as the child's container, so a rebind the child requests is scheduled
        // through this binding.
        setContainedBinding(this.viewListOptions);
        setRootTag(root);
        // Replaces the all-ones start value with a real dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, this layout's own bit. The child's bit 0x1 is left clear because
                // the child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        viewListOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so flushing this binding also flushes
        // the list-option block.
        if (viewListOptions.hasPendingBindings()) {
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
        // Forwarded so any lifecycle-aware values in the included layout observe the same owner as
        // this sheet.
        viewListOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one registered; any other id falls through to false,
                // meaning no rebind.
                return onChangeViewListOptions((com.vc.voco.databinding.ListOptionInviteGuestBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListOptions(com.vc.voco.databinding.ListOptionInviteGuestBinding ViewListOptions, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps bits already set. For example, an invalidateAll (0x2) followed by a
                    // child change gives 0x2 | 0x1 = 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change raised during the child's pass
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work in the same pass as this one.
        executeBindingsOn(viewListOptions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewListOptions
        flag 1 (0x2L): null
    flag mapping end*/
}
