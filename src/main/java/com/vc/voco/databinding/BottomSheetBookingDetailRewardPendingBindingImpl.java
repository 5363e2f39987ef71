/*
 * Wires the reward-pending booking bottom sheet to its views. mapBindings fills an 18-slot array
 * from the static tables: slot 0 is the root LinearLayout, slots 2, 3 and 11 are the three
 * included layouts, and the other slots are id-marked views. The constructor casts the slots into
 * the parent's fields, registers the included bindings as children and invalidates everything.
 * From then on, invalidation, pending checks, lifecycle owner and binding passes each cascade to
 * the three children; the slot numbers sit one lower than the reward-earned sheet's because no
 * reward text view is mapped.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetBookingDetailRewardPendingBindingImpl extends BottomSheetBookingDetailRewardPendingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots; the includes sit under the root (slot 0), and
        // detail_referral_amount_walkin lands at slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"detail_view_restaurant_card", "list_option_menu_button", "detail_referral_amount_walkin"},
            new int[] {2, 3, 11},
            new int[] {com.vc.voco.R.layout.detail_view_restaurant_card,
                com.vc.voco.R.layout.list_option_menu_button,
                com.vc.voco.R.layout.detail_referral_amount_walkin});
        // Id to slot map; slots 2, 3 and 11 are missing here because the includes take them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detailView, 1);
        sViewsWithIds.put(R.id.textViewReservationInstructions, 4);
        sViewsWithIds.put(R.id.imageViewSave, 5);
        sViewsWithIds.put(R.id.imageViewDownArrow, 6);
        sViewsWithIds.put(R.id.linearLayoutSave, 7);
        sViewsWithIds.put(R.id.buttonEditRow, 8);
        sViewsWithIds.put(R.id.buttonCancelRow, 9);
        sViewsWithIds.put(R.id.viewInviteGuest, 10);
        sViewsWithIds.put(R.id.viewReferralSection, 12);
        sViewsWithIds.put(R.id.guestInfoSection, 13);
        sViewsWithIds.put(R.id.infoMessage, 14);
        sViewsWithIds.put(R.id.buttonInviteGuest, 15);
        sViewsWithIds.put(R.id.referralAmount, 16);
        sViewsWithIds.put(R.id.referralFirstText, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetBookingDetailRewardPendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into 18 slots before the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetBookingDetailRewardPendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[15]
            , (bindings[1] != null) ? com.vc.voco.databinding.DetailRestaurantCardBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.vc.voco.databinding.ListOptionMenuButtonBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.vc.voco.databinding.DetailReferralAmountWalkinBinding) bindings[11]
            , (com.vc.voco.databinding.DetailViewRestaurantCardBinding) bindings[2]
            );
        // Each child reports its rebinds to this binding, which runs them in executeBindings.
        setContainedBinding(this.viewRestaurant);
        setContainedBinding(this.viewListOptionMenuButton);
        setContainedBinding(this.viewReferralSectionWalkIn);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8), the sheet's own flag; each child marks itself stale
                // through its own invalidateAll below.
                mDirtyFlags = 0x8L;
        }
        viewRestaurant.invalidateAll();
        viewListOptionMenuButton.invalidateAll();
        viewReferralSectionWalkIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole sheet pending, even when this binding's own
        // flags are 0.
        if (viewRestaurant.hasPendingBindings()) {
            return true;
        }
        if (viewListOptionMenuButton.hasPendingBindings()) {
            return true;
        }
        if (viewReferralSectionWalkIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layouts observing under the same lifecycle as this sheet.
        viewRestaurant.setLifecycleOwner(lifecycleOwner);
        viewListOptionMenuButton.setLifecycleOwner(lifecycleOwner);
        viewReferralSectionWalkIn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes local field ids 0 to 2 to the matching child handler; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRestaurant((com.vc.voco.databinding.DetailViewRestaurantCardBinding) object, fieldId);
            case 1 :
                return onChangeViewListOptionMenuButton((com.vc.voco.databinding.ListOptionMenuButtonBinding) object, fieldId);
            case 2 :
                return onChangeViewReferralSectionWalkIn((com.vc.voco.databinding.DetailReferralAmountWalkinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRestaurant(com.vc.voco.databinding.DetailViewRestaurantCardBinding ViewRestaurant, int fieldId) {
        // Only BR._all marks the restaurant card dirty, with bit 0x1; e.g. flags 0x8 become 0x9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewListOptionMenuButton(com.vc.voco.databinding.ListOptionMenuButtonBinding ViewListOptionMenuButton, int fieldId) {
        // Same check for the option menu button, with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewReferralSectionWalkIn(com.vc.voco.databinding.DetailReferralAmountWalkinBinding ViewReferralSectionWalkIn, int fieldId) {
        // Same check for the walk-in referral section, with bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags atomically, so a change flagged during this pass triggers
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs pending bindings in each child in field order; this layout binds no values itself.
        executeBindingsOn(viewRestaurant);
        executeBindingsOn(viewListOptionMenuButton);
        executeBindingsOn(viewReferralSectionWalkIn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRestaurant
        flag 1 (0x2L): viewListOptionMenuButton
        flag 2 (0x4L): viewReferralSectionWalkIn
        flag 3 (0x8L): null
    flag mapping end*/
}
