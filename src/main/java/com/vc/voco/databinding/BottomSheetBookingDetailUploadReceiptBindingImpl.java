/*
 * Binds a booking-detail bottom sheet whose root LinearLayout holds about thirty views and two
 * included layouts, a restaurant card and a walk-in referral amount section. The public
 * constructor walks the inflated tree once with mapBindings and fills a 32-slot array whose
 * indices come from the include table and the id table. The private constructor then hands those
 * slots to the base class fields. No variables are bound, so a rebind only flushes the two child
 * bindings. mDirtyFlags is the shared state, guarded by locking on this: bit 0x1 tracks the
 * restaurant card, 0x2 the referral section and 0x4 a full invalidation.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetBookingDetailUploadReceiptBindingImpl extends BottomSheetBookingDetailUploadReceiptBinding  {

    /**
     * Describes the include tags under slot 0, the root: the two included layouts land in slots 2
     * and 25 as binding objects, and 32 is the total slot count, which must match the mapBindings
     * call.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots; slots 2 and 25 are missing because includes fill them, and
     * slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"detail_view_restaurant_card", "detail_referral_amount_walkin"},
            new int[] {2, 25},
            new int[] {com.vc.voco.R.layout.detail_view_restaurant_card,
                com.vc.voco.R.layout.detail_referral_amount_walkin});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 arrives as a plain View and is wrapped later with
        // DetailRestaurantCardBinding.bind, unlike slot 2, which arrives already bound.
        sViewsWithIds.put(R.id.detailView, 1);
        sViewsWithIds.put(R.id.buttonForgotReceipt, 3);
        sViewsWithIds.put(R.id.buttonDidNotGo, 4);
        sViewsWithIds.put(R.id.buttonUploadReceipt, 5);
        sViewsWithIds.put(R.id.textViewReservationInstructions, 6);
        sViewsWithIds.put(R.id.imageViewSave, 7);
        sViewsWithIds.put(R.id.imageViewDownArrow, 8);
        sViewsWithIds.put(R.id.linearLayoutDismiss, 9);
        sViewsWithIds.put(R.id.linearLayoutInfo, 10);
        sViewsWithIds.put(R.id.linearLayoutSave, 11);
        sViewsWithIds.put(R.id.linearLayoutUploadReceipt, 12);
        sViewsWithIds.put(R.id.linearLayoutBookAgain, 13);
        sViewsWithIds.put(R.id.linearLayoutForgotReceipt, 14);
        sViewsWithIds.put(R.id.linearLayoutCancel, 15);
        sViewsWithIds.put(R.id.linearLayoutEdit, 16);
        sViewsWithIds.put(R.id.linearLayoutGetDirection, 17);
        sViewsWithIds.put(R.id.linearLayoutAddToCalendar, 18);
        sViewsWithIds.put(R.id.linearLayoutDidNotGo, 19);
        sViewsWithIds.put(R.id.linearLayoutViewReceipt, 20);
        sViewsWithIds.put(R.id.linearLayoutMenu, 21);
        sViewsWithIds.put(R.id.buttonEditRow, 22);
        sViewsWithIds.put(R.id.buttonCancelRow, 23);
        sViewsWithIds.put(R.id.viewInviteGuest, 24);
        sViewsWithIds.put(R.id.viewReferralSection, 26);
        sViewsWithIds.put(R.id.guestInfoSection, 27);
        sViewsWithIds.put(R.id.infoMessage, 28);
        sViewsWithIds.put(R.id.buttonInviteGuest, 29);
        sViewsWithIds.put(R.id.referralAmount, 30);
        sViewsWithIds.put(R.id.referralFirstText, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetBookingDetailUploadReceiptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 must equal the IncludedLayouts size, or the included slots 2 and 25 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private BottomSheetBookingDetailUploadReceiptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local fields watched through onFieldChange, one per included
        // child. Views are picked by slot, so renumbering the id table means changing these
        // indices too. If slot 1 is null, the field is set to null rather than bound.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[5]
            , (bindings[1] != null) ? com.vc.voco.databinding.DetailRestaurantCardBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.vc.voco.databinding.DetailReferralAmountWalkinBinding) bindings[25]
            , (com.vc.voco.databinding.DetailViewRestaurantCardBinding) bindings[2]
            );
        // Registers both children with this parent; this must run before invalidateAll, which
        // calls into them.
        setContainedBinding(this.viewRestaurant);
        setContainedBinding(this.viewReferralSectionWalkIn);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, after which setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone stands for a full refresh, so any per-child
                // bits are dropped, since both children are invalidated next.
                mDirtyFlags = 0x4L;
        }
        viewRestaurant.invalidateAll();
        viewReferralSectionWalkIn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first and then each child, so a pending child also
            // makes the parent report pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewRestaurant.hasPendingBindings()) {
            return true;
        }
        if (viewReferralSectionWalkIn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since this binding keeps no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so both children follow this lifecycle.
        viewRestaurant.setLifecycleOwner(lifecycleOwner);
        viewReferralSectionWalkIn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the restaurant card and 1 the referral section, matching the count of
        // 2; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewRestaurant((com.vc.voco.databinding.DetailViewRestaurantCardBinding) object, fieldId);
            case 1 :
                return onChangeViewReferralSectionWalkIn((com.vc.voco.databinding.DetailReferralAmountWalkinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewRestaurant(com.vc.voco.databinding.DetailViewRestaurantCardBinding ViewRestaurant, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single field of the
        // child returns false, so the parent does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewReferralSectionWalkIn(com.vc.voco.databinding.DetailReferralAmountWalkinBinding ViewReferralSectionWalkIn, int fieldId) {
        // Same rule as for the restaurant card, setting bit 0x2.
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
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a bit set during the pass is kept
        // for the next one rather than wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes the restaurant card before the referral section; no view of this layout is
        // written directly.
        executeBindingsOn(viewRestaurant);
        executeBindingsOn(viewReferralSectionWalkIn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewRestaurant
        flag 1 (0x2L): viewReferralSectionWalkIn
        flag 2 (0x4L): null
    flag mapping end*/
}
