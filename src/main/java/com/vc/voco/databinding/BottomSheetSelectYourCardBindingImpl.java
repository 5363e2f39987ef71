/*
 * Locates the select-your-card sheet's views and passes them to the superclass; no variables are
 * bound. The public constructor asks mapBindings for a twelve-slot array. The private one casts
 * each slot to its view type, hands all of them to the superclass (including the root in slot 0),
 * then marks the binding dirty. A dirty bit, set by invalidateAll and cleared by executeBindings
 * under this object's lock, is all the state it shares.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class BottomSheetSelectYourCardBindingImpl extends BottomSheetSelectYourCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The index paired with each id is the array slot mapBindings uses; for example,
        // buttonManageCards at 11 becomes the first superclass argument, cast to Button.
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.textViewDescription, 2);
        sViewsWithIds.put(R.id.recyclerViewLinkedCards, 3);
        sViewsWithIds.put(R.id.viewBookingCell, 4);
        sViewsWithIds.put(R.id.textViewRestaurantName, 5);
        sViewsWithIds.put(R.id.textViewDate, 6);
        sViewsWithIds.put(R.id.textViewTypeAndPerson, 7);
        sViewsWithIds.put(R.id.imageViewRestaurant, 8);
        sViewsWithIds.put(R.id.imageViewGetHelp, 9);
        sViewsWithIds.put(R.id.imageViewBack, 10);
        sViewsWithIds.put(R.id.buttonManageCards, 11);
    }
    // views

    public BottomSheetSelectYourCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 covers slot 0 for the root plus the eleven ids above, at indices 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomSheetSelectYourCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            );
        // The root is reached through the inherited parent field, since no separate root field is
        // kept. Its tag is cleared, and setRootTag links the root view to this binding.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true whatever the id and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
