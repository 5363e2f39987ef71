/*
 * Binds the post-walk-in confirmation bottom sheet by mapping the inflated tree into a 12-slot
 * array. Slots 1 to 11 go to the base class's view fields, and the root scroll view in slot 0 is
 * kept in a private field because the base declares none for it. The booking card and booking
 * detail includes become child bindings, observed as local fields 0 and 1. With no variables, a
 * rebind clears this object's dirty bits under its lock and then executes both children.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetPostWalkInConfirmationBindingImpl extends BottomSheetPostWalkInConfirmationBinding {

    /**
     * Include table read by mapBindings: it records which tagged parent slot holds which included
     * layout, and the slot that receives each child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, indices 0 to 11, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The detail include sits inside slot 1 (mainContent), and its binding lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"view_booking_detail"},
            new int[] {4},
            new int[] {R.layout.view_booking_detail});
        // The card include sits inside slot 2 (detailView), and its binding lands in slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"booking_view_card"},
            new int[] {3},
            new int[] {R.layout.booking_view_card});
        // Views located by resource id take slots 5 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_first, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.constraintLayoutHeaderSection, 7);
        sViewsWithIds.put(R.id.imageViewDownArrow, 8);
        sViewsWithIds.put(R.id.imageViewCheck, 9);
        sViewsWithIds.put(R.id.textViewPendingReservation, 10);
        sViewsWithIds.put(R.id.textViewReservationInstructions, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public BottomSheetPostWalkInConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetPostWalkInConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1 for the two child bindings.
        super(bindingComponent, root, 2
            , (com.vc.voco.databinding.BookingViewCardBinding) bindings[3]
            , (com.vc.voco.databinding.ViewBookingDetailBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags of the views that were found by binding tag, now that mapping is done.
        this.detailView.setTag(null);
        this.mainContent.setTag(null);
        setContainedBinding(this.bookingCardLayout);
        setContainedBinding(this.bookingDetailLayout);
        // The root scroll view is cast and kept privately because the base class has no field for
        // it.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass also runs both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set. It belongs to no variable and just keeps hasPendingBindings
                // true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        bookingCardLayout.invalidateAll();
        bookingDetailLayout.invalidateAll();
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as any own flag is set; otherwise it asks the card and then the
            // detail binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bookingCardLayout.hasPendingBindings()) {
            return true;
        }
        if (bookingDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both includes so that lifecycle-aware data inside them
        // follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        bookingCardLayout.setLifecycleOwner(lifecycleOwner);
        bookingDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id as handled but stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id; each child's _all notification marks that child's own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeBookingCardLayout((com.vc.voco.databinding.BookingViewCardBinding) object, fieldId);
            case 1 :
                return onChangeBookingDetailLayout((com.vc.voco.databinding.ViewBookingDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookingCardLayout(com.vc.voco.databinding.BookingViewCardBinding BookingCardLayout, int fieldId) {
        // For example, starting from flags 0, a detail change sets 0x2 and a later card change
        // gives 0x3. Any other field id returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookingDetailLayout(com.vc.voco.databinding.ViewBookingDetailBinding BookingDetailLayout, int fieldId) {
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
            // Resetting before the children execute means a change raised during their execution
            // survives as a fresh bit.
            mDirtyFlags = 0;
        }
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
