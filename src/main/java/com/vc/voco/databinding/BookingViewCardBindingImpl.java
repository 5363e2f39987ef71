/*
 * Builds the BookingViewCardBinding fields from a booking_view_card view tree and keeps two
 * included-layout bindings in step with it. Static tables give each id'd view a slot and tell
 * mapBindings which slots hold the walk-in range and seating preference bindings. The walk-in
 * range binding is kept privately as mboundView2, and the seating one is the public
 * viewSeatingPreference. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to both. This binding's own dirty flags carry no bound values: executeBindings
 * clears them and then runs the children's pending bindings.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class BookingViewCardBindingImpl extends BookingViewCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 34 slots: 0 is the root, 1 and 2 are tagged containers, 3 and 6 through 33 are
        // id'd views, and 4 and 5 hold included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        // The include under slot 1, containerPartyDate, places its view_seating_preference binding
        // in slot 5, which becomes viewSeatingPreference.
        sIncludes.setIncludes(1, 
            new String[] {"view_seating_preference"},
            new int[] {5},
            new int[] {R.layout.view_seating_preference});
        // The include under slot 2, viewWalkInRange, places its view_walk_in_range binding in slot
        // 4, which is held as mboundView2.
        sIncludes.setIncludes(2, 
            new String[] {"view_walk_in_range"},
            new int[] {4},
            new int[] {R.layout.view_walk_in_range});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutLinkCard, 3);
        sViewsWithIds.put(R.id.textViewRestaurantName, 6);
        sViewsWithIds.put(R.id.separatorTop, 7);
        sViewsWithIds.put(R.id.layoutSeating, 8);
        sViewsWithIds.put(R.id.textViewSeatingPreference, 9);
        sViewsWithIds.put(R.id.layoutDateTime, 10);
        sViewsWithIds.put(R.id.textViewDateTime, 11);
        sViewsWithIds.put(R.id.layoutWalkInTime, 12);
        sViewsWithIds.put(R.id.textViewWalkInTime, 13);
        sViewsWithIds.put(R.id.layoutGuests, 14);
        sViewsWithIds.put(R.id.textViewPartySize, 15);
        sViewsWithIds.put(R.id.separatorBottom, 16);
        sViewsWithIds.put(R.id.rewardSectionLayout, 17);
        sViewsWithIds.put(R.id.roundShapeRewardLayout, 18);
        sViewsWithIds.put(R.id.textViewRewardValue, 19);
        sViewsWithIds.put(R.id.textViewRewardText, 20);
        sViewsWithIds.put(R.id.plusSign, 21);
        sViewsWithIds.put(R.id.roundShapePromoLayout, 22);
        sViewsWithIds.put(R.id.textViewPromoValue, 23);
        sViewsWithIds.put(R.id.textViewPromoText, 24);
        sViewsWithIds.put(R.id.editCancelLayout, 25);
        sViewsWithIds.put(R.id.separatorHorizontalTop, 26);
        sViewsWithIds.put(R.id.editBookingLayout, 27);
        sViewsWithIds.put(R.id.separatorVertical, 28);
        sViewsWithIds.put(R.id.cancelBookingLayout, 29);
        sViewsWithIds.put(R.id.separatorHorizontalBottom, 30);
        sViewsWithIds.put(R.id.layoutCardDetails, 31);
        sViewsWithIds.put(R.id.layoutCardDetailsCard, 32);
        sViewsWithIds.put(R.id.linkedCardView, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.vc.voco.databinding.ViewWalkInRangeBinding mboundView2;

    public BookingViewCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and places each view and each included binding in its
        // slot of a 34-entry array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private BookingViewCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and field 0 is handled in onFieldChange.
        // Slots follow the id table; for example, cancelBookingLayout is slot 29, so the first
        // argument reads bindings[29].
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.card.MaterialCardView) bindings[32]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.vc.voco.features.cardLinking.views.LinkedCardView) bindings[33]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (com.vc.voco.databinding.ViewSeatingPreferenceBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.containerPartyDate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.vc.voco.databinding.ViewWalkInRangeBinding) bindings[4];
        // Each child gets this binding as its container, so a rebind request from either child is
        // passed up to this binding.
        setContainedBinding(this.mboundView2);
        setContainedBinding(this.viewSeatingPreference);
        this.viewWalkInRange.setTag(null);
        setRootTag(root);
        // invalidateAll comes last because it dereferences mboundView2 and viewSeatingPreference,
        // which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation, and bit 0x1 is set by change notices from
                // viewSeatingPreference.
                mDirtyFlags = 0x2L;
        }
        mboundView2.invalidateAll();
        viewSeatingPreference.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are 0.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (viewSeatingPreference.hasPendingBindings()) {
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
        // Passing the owner down lets the children's lifecycle-aware observers follow the same
        // owner as this binding.
        mboundView2.setLifecycleOwner(lifecycleOwner);
        viewSeatingPreference.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the one slot reserved by the constructor's count of 1, and any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSeatingPreference((com.vc.voco.databinding.ViewSeatingPreferenceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSeatingPreference(com.vc.voco.databinding.ViewSeatingPreferenceBinding ViewSeatingPreference, int fieldId) {
        // field id 0 stands for "all properties changed"
        if (fieldId == 0) {
            // Only a whole-object change sets bit 0x1 and returns true, which asks for a rebind;
            // any other field id returns false and leaves the flags unchanged.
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
            // The flags are cleared under the lock before the children run, so a change that
            // arrives during their bindings sets fresh bits that stay pending.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, as part of this binding's
        // pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(viewSeatingPreference);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
