/*
 * Fills the fields of PreReservationConfirmationScreenVariantBBinding from an inflated hierarchy
 * and drives the included booking card binding. The public constructor runs mapBindings once over
 * the root, guided by the static slot tables. The private constructor casts each array slot to its
 * field, registers the card as a child and calls invalidateAll. A single long, mDirtyFlags,
 * guarded by this object's lock, records what needs rebinding: bit 0 for a whole-object change of
 * the card and bit 1 for this binding's own state. No expressions of its own are evaluated;
 * executeBindings clears the flags and reruns the card's bindings.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class PreReservationConfirmationScreenVariantBBindingImpl extends PreReservationConfirmationScreenVariantBBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, the same count passed to mapBindings; the view in slot 1 (detailView)
        // contains booking_view_card, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"booking_view_card"},
            new int[] {2},
            new int[] {R.layout.booking_view_card});
        // Views found by id land in slots 3 to 9; slots 0 and 1, the root and detailView, are
        // found through their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.imageViewBackground, 4);
        sViewsWithIds.put(R.id.imageViewLeftArrow, 5);
        sViewsWithIds.put(R.id.textViewPendingReservation, 6);
        sViewsWithIds.put(R.id.imageViewReservationInfo, 7);
        sViewsWithIds.put(R.id.bottomLayout, 8);
        sViewsWithIds.put(R.id.buttonConfirmReservation, 9);
    }

    public PreReservationConfirmationScreenVariantBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PreReservationConfirmationScreenVariantBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots; slot 0 is the card, matched by case 0 in
        // onFieldChange. Casts follow the static tables, e.g. bindings[9] is
        // buttonConfirmReservation and bindings[0] is the root, stored as mainContent.
        super(bindingComponent, root, 1
            , (com.vc.voco.databinding.BookingViewCardBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.bookingViewCard);
        // mapBindings has already matched the tags on detailView and mainContent, so they are
        // cleared now that the references are held.
        this.detailView.setTag(null);
        this.mainContent.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are dropped and only 0x2, the entry mapped
                // to null below, is left.
                mDirtyFlags = 0x2L;
        }
        // The card is invalidated too, since executeBindings does its work only through the card.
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
        // The card is asked only when this binding's own flags are clear, and the lock is not held
        // while calling into it.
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
        // Passes the same owner, null included, to the card so its observers follow this binding's
        // lifecycle.
        bookingViewCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookingViewCard((com.vc.voco.databinding.BookingViewCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookingViewCard(com.vc.voco.databinding.BookingViewCardBinding BookingViewCard, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and returns true; any other fieldId is
        // ignored. Example: flags of 0x2 after invalidateAll become 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the card runs, so bits set by a change during that run are
            // kept instead of being wiped.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; the only work is running the card's pending
        // bindings.
        executeBindingsOn(bookingViewCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingViewCard
        flag 1 (0x2L): null
    flag mapping end*/
}
