/*
 * Binds the post-reservation confirmation bottom sheet. A static table assigns each view of the
 * layout a slot in a 13-entry array, and the constructor casts those slots into the base class's
 * view fields. The booking card and booking detail includes are registered as child bindings. The
 * class holds no variables of its own, so a rebind only notes whether either child reported a full
 * change and then runs both children. Every read and write of the dirty flags happens under a lock
 * on this instance.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetPostReservationConfirmationBindingImpl extends BottomSheetPostReservationConfirmationBinding {

    /**
     * Tells mapBindings which tagged parent views contain included layouts and which slot receives
     * each child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count, covering every index 0 through 12 used in this class.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Inside the view at slot 1 (mainContent), view_booking_detail is included and its binding
        // is stored in slot 4, which the constructor reads as ViewBookingDetailBinding.
        sIncludes.setIncludes(1, 
            new String[] {"view_booking_detail"},
            new int[] {4},
            new int[] {R.layout.view_booking_detail});
        // Inside slot 2 (detailView), booking_view_card is included and its binding lands in slot
        // 3.
        sIncludes.setIncludes(2, 
            new String[] {"booking_view_card"},
            new int[] {3},
            new int[] {R.layout.booking_view_card});
        // Slots 5 through 12 are views found by resource id; slots 0 to 4 are the root, the two
        // tagged containers and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_first, 5);
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.constraintLayoutHeaderSection, 7);
        sViewsWithIds.put(R.id.imageViewDownArrow, 8);
        sViewsWithIds.put(R.id.imageViewCheck, 9);
        sViewsWithIds.put(R.id.textViewPendingReservation, 10);
        sViewsWithIds.put(R.id.textViewReservationInstructions, 11);
        sViewsWithIds.put(R.id.divider, 12);
    }

    public BottomSheetPostReservationConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BottomSheetPostReservationConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the booking card and 1 is the booking
        // detail binding, the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.vc.voco.databinding.BookingViewCardBinding) bindings[3]
            , (com.vc.voco.databinding.ViewBookingDetailBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.view.View) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.legacy.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // These are the views located by binding tag (slots 0, 2 and 1); their tags are set to
        // null once mapping is done.
        this.bottomSheet.setTag(null);
        this.detailView.setTag(null);
        this.mainContent.setTag(null);
        // Registering the includes as contained bindings sends their change notifications to
        // onFieldChange and lets executeBindings run them.
        setContainedBinding(this.bookingCardLayout);
        setContainedBinding(this.bookingDetailLayout);
        setRootTag(root);
        // Marks the whole binding dirty so the first pass also runs both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with flag 2 alone. No variable stands behind
                // that flag; it only keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated after this object's lock is released.
        bookingCardLayout.invalidateAll();
        bookingDetailLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own flag is set, or otherwise if the card or the detail binding,
        // checked in that order, has pending work.
        synchronized(this) {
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
        // Passing the owner down lets the included layouts observe lifecycle-aware data on the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bookingCardLayout.setLifecycleOwner(lifecycleOwner);
        bookingDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is answered true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 follow the order given to super; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBookingCardLayout((com.vc.voco.databinding.BookingViewCardBinding) object, fieldId);
            case 1 :
                return onChangeBookingDetailLayout((com.vc.voco.databinding.ViewBookingDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookingCardLayout(com.vc.voco.databinding.BookingViewCardBinding BookingCardLayout, int fieldId) {
        // Only a full change of the child sets a bit; other field ids are left to the child. For
        // example, flags of 0x4 become 0x5 when the card reports _all.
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
            // The flags are cleared before the children run, so a change raised while they execute
            // sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings as part of this pass.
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
