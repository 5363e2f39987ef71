/*
 * Binds the modify-invite layout's views by slot. The static table gives fifteen ids the slots 1
 * to 15, and mapBindings fills a 16-entry array from the inflated tree with the root at slot 0.
 * The private constructor then casts each slot into its base field. With no includes, variables or
 * observed fields, the only mutable state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under a lock on this.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class BottomSheetGuestInviteModifyBindingImpl extends BottomSheetGuestInviteModifyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, slot numbers come only from the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table, not field order: guideline_one takes slot 1 and feeds
        // guidelineOne, while guidelineSecond comes from slot 13.
        sViewsWithIds.put(R.id.guideline_one, 1);
        sViewsWithIds.put(R.id.done, 2);
        sViewsWithIds.put(R.id.circularStatus, 3);
        sViewsWithIds.put(R.id.invitationStatus, 4);
        sViewsWithIds.put(R.id.bookingDetailsSection, 5);
        sViewsWithIds.put(R.id.restaurantName, 6);
        sViewsWithIds.put(R.id.bookingCapacity, 7);
        sViewsWithIds.put(R.id.bookingDate, 8);
        sViewsWithIds.put(R.id.guideline_third, 9);
        sViewsWithIds.put(R.id.timeMessageSection, 10);
        sViewsWithIds.put(R.id.guestInfoIcon, 11);
        sViewsWithIds.put(R.id.infoMessage, 12);
        sViewsWithIds.put(R.id.guideline_second, 13);
        sViewsWithIds.put(R.id.notifyGuest, 14);
        sViewsWithIds.put(R.id.getHelp, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetGuestInviteModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers slot 0 for the root plus slots 1 to 15 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BottomSheetGuestInviteModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // getHelp is the sixth argument but reads slot 15, the slot R.id.getHelp maps to above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout marker tag so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1, so the next frame runs executeBindings once.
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
        boolean variableSet = true;
            return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is all this layout needs, since it has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
