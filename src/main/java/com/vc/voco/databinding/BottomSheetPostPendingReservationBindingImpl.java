/*
 * Concrete binding for the pending-reservation sheet, whose layout includes two other layouts that
 * get child bindings of their own. Each child is observed as a local field: field 0 is the card
 * and sets dirty bit 0x1, field 1 is the detail and sets 0x2, and 0x4 marks the whole binding.
 * Invalidation, the pending check, the lifecycle owner and execution all pass down to both
 * children, so the sheet and its includes refresh together.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class BottomSheetPostPendingReservationBindingImpl extends BottomSheetPostPendingReservationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 matches the slot count. The view in slot 1 hosts view_booking_detail, bound into slot
        // 4, and the view in slot 2 hosts booking_view_card, bound into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_booking_detail"},
            new int[] {4},
            new int[] {R.layout.view_booking_detail});
        sIncludes.setIncludes(2, 
            new String[] {"booking_view_card"},
            new int[] {3},
            new int[] {R.layout.booking_view_card});
        // Plain id-carrying views fill slots 5 through 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_first, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.constraintLayoutHeaderSection, 7);
        sViewsWithIds.put(R.id.imageViewDownArrow, 8);
        sViewsWithIds.put(R.id.textViewPendingReservation, 9);
        sViewsWithIds.put(R.id.textViewPendingReservationInstructions, 10);
    }

    public BottomSheetPostPendingReservationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BottomSheetPostPendingReservationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, one per child binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.vc.voco.databinding.BookingViewCardBinding) bindings[3]
            , (com.vc.voco.databinding.ViewBookingDetailBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Links each child binding to this one as its container, after the superclass has stored
        // them.
        setContainedBinding(this.bookingCardLayout);
        setContainedBinding(this.bookingDetailLayout);
        // Clears the tags on the root and the two containers once mapping has finished.
        this.bottomSheet.setTag(null);
        this.detailView.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-binding bit; the calls below invalidate each child on its
                // own.
                mDirtyFlags = 0x4L;
        }
        bookingCardLayout.invalidateAll();
        bookingDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each child, so work pending in either include also
        // counts.
        if (bookingCardLayout.hasPendingBindings()) {
            return true;
        }
        if (bookingDetailLayout.hasPendingBindings()) {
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
        bookingCardLayout.setLifecycleOwner(lifecycleOwner);
        bookingDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other id falls through to false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBookingCardLayout((com.vc.voco.databinding.BookingViewCardBinding) object, fieldId);
            case 1 :
                return onChangeBookingDetailLayout((com.vc.voco.databinding.ViewBookingDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 for the card include; returning true reports that a rebind is needed.
     */
    private boolean onChangeBookingCardLayout(com.vc.voco.databinding.BookingViewCardBinding BookingCardLayout, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of the whole binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2 for the detail include in the same way.
     */
    private boolean onChangeBookingDetailLayout(com.vc.voco.databinding.ViewBookingDetailBinding BookingDetailLayout, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of the whole binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, including the child bits, and then runs the children's own pending
            // bindings.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn, card before detail.
        executeBindingsOn(bookingCardLayout);
        executeBindingsOn(bookingDetailLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingCardLayout
        flag 1 (0x2L): bookingDetailLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
