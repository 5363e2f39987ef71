/*
 * Binds the list option menu layout, which has 26 id-carrying views: option rows, icons, labels
 * and divider views. The static table numbers them 1 to 26 in the array that mapBindings fills,
 * and slot 0 holds the root LinearLayout. The private constructor passes slots 1 to 26 to the
 * parent in the same order, casting each slot to its widget type. The layout takes no variables
 * and observes no fields. Its dirty flags only move from bit 0, set by invalidateAll together with
 * a rebind request, back to zero in executeBindings, and no view is touched.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class ListOptionMenuButtonBindingImpl extends ListOptionMenuButtonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the put order, from cancelText at 1 to topLine at 26. Inserting an id here
        // shifts every later slot and requires updating the matching casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelText, 1);
        sViewsWithIds.put(R.id.imageViewAddToShareable, 2);
        sViewsWithIds.put(R.id.imageViewAddToShareableAnimation, 3);
        sViewsWithIds.put(R.id.imageViewWalkInHourArrow, 4);
        sViewsWithIds.put(R.id.linearLayoutAddToCalendar, 5);
        sViewsWithIds.put(R.id.linearLayoutAddToShareable, 6);
        sViewsWithIds.put(R.id.linearLayoutBookAgain, 7);
        sViewsWithIds.put(R.id.linearLayoutCancel, 8);
        sViewsWithIds.put(R.id.linearLayoutDidNotGo, 9);
        sViewsWithIds.put(R.id.linearLayoutDismiss, 10);
        sViewsWithIds.put(R.id.linearLayoutEdit, 11);
        sViewsWithIds.put(R.id.linearLayoutForgotReceipt, 12);
        sViewsWithIds.put(R.id.linearLayoutGetDirection, 13);
        sViewsWithIds.put(R.id.linearLayoutInfo, 14);
        sViewsWithIds.put(R.id.linearLayoutMenu, 15);
        sViewsWithIds.put(R.id.linearLayoutMissingReward, 16);
        sViewsWithIds.put(R.id.linearLayoutReviews, 17);
        sViewsWithIds.put(R.id.linearLayoutShareFriends, 18);
        sViewsWithIds.put(R.id.linearLayoutUploadReceipt, 19);
        sViewsWithIds.put(R.id.linearLayoutViewReceipt, 20);
        sViewsWithIds.put(R.id.linearLayoutWalkInHours, 21);
        sViewsWithIds.put(R.id.linearLayoutWalkInHoursDivider, 22);
        sViewsWithIds.put(R.id.linearLayoutWalkInHoursValue, 23);
        sViewsWithIds.put(R.id.textViewAddToShareable, 24);
        sViewsWithIds.put(R.id.textViewBookAgain, 25);
        sViewsWithIds.put(R.id.topLine, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListOptionMenuButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 is slot 0 for the root plus the 26 mapped ids. Any id added to the table
        // must also raise this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ListOptionMenuButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in ascending order, so the parameter position equals the slot
        // number. For example, the fifth view argument is slot 5, linearLayoutAddToCalendar, cast
        // to LinearLayout. Slots 22 and 26 are cast only to View. The 0 means no observable fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root. setRootTag then records this binding on
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 makes mDirtyFlags non-zero, so hasPendingBindings returns true until
                // executeBindings runs.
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
            // Stores nothing and returns true for any variable id.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock ends the pending state. No view is
            // updated by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
