/*
 * Concrete binding for the pre-pending reservation layout: it finds the views by slot, embeds the
 * nested booking card binding and keeps a dirty-flag word that decides when a bind pass is due.
 * Construction maps the view tree into a six-slot array, hands the slots to the parent
 * constructor, links the nested binding and marks everything dirty. A whole-object change from the
 * nested binding sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings clears both before
 * running the nested binding's pending work. Every method here reads or writes mDirtyFlags only
 * while holding the instance lock.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class PrePendingReservationScreenVariantBBindingImpl extends PrePendingReservationScreenVariantBBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the included booking card binding and 2 to 5
        // the id views put below; setIncludes records that the view in slot 0 holds the
        // booking_view_card include whose binding lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"booking_view_card"},
            new int[] {1},
            new int[] {com.vc.voco.R.layout.booking_view_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.imageViewPendingReservationInfo, 3);
        sViewsWithIds.put(R.id.buttonRequestReservation, 4);
        sViewsWithIds.put(R.id.imageViewLeftArrow, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrePendingReservationScreenVariantBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the six-slot array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrePendingReservationScreenVariantBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the nested card as field 0; the casts
        // follow the slot table, so buttonRequestReservation comes from slot 4 and
        // imageViewPendingReservationInfo from slot 3.
        super(bindingComponent, root, 1
            , (com.vc.voco.databinding.BookingViewCardBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[3]
            );
        // Links the nested card binding to this one as its container.
        setContainedBinding(this.bookingViewCard);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first bind
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; the nested binding is invalidated as well
                // because its views are part of this screen.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the nested card counts as pending here, so anyone waiting on this
        // binding also waits for the card.
        if (bookingViewCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set although nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the nested binding works with the same lifecycle as this one.
        bookingViewCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested card; any other id falls through and reports no
                // change.
                return onChangeBookingViewCard((com.vc.voco.databinding.BookingViewCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookingViewCard(com.vc.voco.databinding.BookingViewCardBinding BookingViewCard, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding by setting bit 0x1; a change
        // to one property of the card returns false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock before any work, so a change that
            // arrives during the pass sets fresh bits rather than being lost.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the only work is running the nested
        // card's pending bindings now.
        executeBindingsOn(bookingViewCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingViewCard
        flag 1 (0x2L): null
    flag mapping end*/
}
