/*
 * Fills PreWalkInConfirmationScreenVariantBBinding from an inflated hierarchy and keeps its two
 * included layouts, the walk-in range view and the booking card, in step with it. mapBindings
 * walks the root once using the static slot tables, and the private constructor casts each slot,
 * registers both children and calls invalidateAll. mDirtyFlags, read and written under this
 * object's lock, holds bit 0 for a whole-object change of viewWalkInRange, bit 1 for
 * bookingViewCard and bit 2 for this binding's own state. Every method that fans out to the
 * children calls viewWalkInRange before bookingViewCard. executeBindings only clears the flags and
 * reruns both children.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class PreWalkInConfirmationScreenVariantBBindingImpl extends PreWalkInConfirmationScreenVariantBBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, matching mapBindings below. The root (slot 0) directly contains
        // booking_view_card, bound into slot 3; layoutWalkInRange (slot 1) contains
        // view_walk_in_range, bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"booking_view_card"},
            new int[] {3},
            new int[] {R.layout.booking_view_card});
        sIncludes.setIncludes(1, 
            new String[] {"view_walk_in_range"},
            new int[] {2},
            new int[] {R.layout.view_walk_in_range});
        // Views found by id fill slots 4 to 12; slots 0 and 1 come from their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_first, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.radiusSpace, 6);
        sViewsWithIds.put(R.id.cardView, 7);
        sViewsWithIds.put(R.id.constraintLayoutHeaderSection, 8);
        sViewsWithIds.put(R.id.imageViewLeftArrow, 9);
        sViewsWithIds.put(R.id.textViewPendingReservation, 10);
        sViewsWithIds.put(R.id.imageViewWalkInInfo, 11);
        sViewsWithIds.put(R.id.buttonWalkInNow, 12);
    }

    public PreWalkInConfirmationScreenVariantBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PreWalkInConfirmationScreenVariantBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: 0 is viewWalkInRange and 1 is bookingViewCard,
        // the same numbering onFieldChange switches on. Casts follow the tables, e.g. bindings[12]
        // is buttonWalkInNow and bindings[6] is radiusSpace.
        super(bindingComponent, root, 2
            , (com.vc.voco.databinding.BookingViewCardBinding) bindings[3]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (androidx.legacy.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.vc.voco.databinding.ViewWalkInRangeBinding) bindings[2]
            );
        setContainedBinding(this.bookingViewCard);
        // The tags matched by mapBindings on these two views are cleared now that the references
        // are held.
        this.layoutWalkInRange.setTag(null);
        this.mainContent.setTag(null);
        // Both includes are now registered as children, so this binding can run their pending
        // bindings from executeBindings.
        setContainedBinding(this.viewWalkInRange);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any earlier bits, leaving only bit 2 (0x4), the entry mapped to
                // null below.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated too, because executeBindings does its work only through
        // them.
        viewWalkInRange.invalidateAll();
        bookingViewCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when this binding's own flags are clear; the first pending one
        // ends the check.
        if (viewWalkInRange.hasPendingBindings()) {
            return true;
        }
        if (bookingViewCard.hasPendingBindings()) {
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
        // The same owner, null included, goes to both children.
        viewWalkInRange.setLifecycleOwner(lifecycleOwner);
        bookingViewCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the constructor's count of 2; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewWalkInRange((com.vc.voco.databinding.ViewWalkInRangeBinding) object, fieldId);
            case 1 :
                return onChangeBookingViewCard((com.vc.voco.databinding.BookingViewCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewWalkInRange(com.vc.voco.databinding.ViewWalkInRangeBinding ViewWalkInRange, int fieldId) {
        // Only BR._all counts, and it sets bit 0. Worked example: after invalidateAll the flags
        // are 0x4, and a whole-object change here makes them 0x5.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookingViewCard(com.vc.voco.databinding.BookingViewCardBinding BookingViewCard, int fieldId) {
        // Sets bit 1 on a whole-object change of the card; with bit 0 already set, the flags go
        // from 0x5 to 0x7.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so bits set by a change during that run are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewWalkInRange);
        executeBindingsOn(bookingViewCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewWalkInRange
        flag 1 (0x2L): bookingViewCard
        flag 2 (0x4L): null
    flag mapping end*/
}
