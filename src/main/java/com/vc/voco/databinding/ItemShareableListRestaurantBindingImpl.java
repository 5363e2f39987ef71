/*
 * Connects the item_shareable_list_restaurant layout to its typed binding. It has a FrameLayout
 * root and twenty views with ids, found once by mapBindings and handed to the superclass
 * constructor. The layout has no variables. executeBindings therefore only clears the pending
 * flag, and invalidateAll just schedules a pass that writes no view.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class ItemShareableListRestaurantBindingImpl extends ItemShareableListRestaurantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // ids take slots 1 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.constraintLayoutReviewRating, 2);
        sViewsWithIds.put(R.id.imageViewRestaurantImage, 3);
        sViewsWithIds.put(R.id.imageViewYelpIcon, 4);
        sViewsWithIds.put(R.id.imageViewYelpRating1, 5);
        sViewsWithIds.put(R.id.imageViewYelpRating2, 6);
        sViewsWithIds.put(R.id.imageViewYelpRating3, 7);
        sViewsWithIds.put(R.id.imageViewYelpRating4, 8);
        sViewsWithIds.put(R.id.imageViewYelpRating5, 9);
        sViewsWithIds.put(R.id.numberReviewRating, 10);
        sViewsWithIds.put(R.id.reviewRating, 11);
        sViewsWithIds.put(R.id.row, 12);
        sViewsWithIds.put(R.id.textViewDivider, 13);
        sViewsWithIds.put(R.id.textViewName, 14);
        sViewsWithIds.put(R.id.textViewNeighbourhoodName, 15);
        sViewsWithIds.put(R.id.textViewPriceRating, 16);
        sViewsWithIds.put(R.id.textViewRewardPercentage, 17);
        sViewsWithIds.put(R.id.textViewSurgingReward, 18);
        sViewsWithIds.put(R.id.textViewTags, 19);
        sViewsWithIds.put(R.id.visitedCheck, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemShareableListRestaurantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus the twenty ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemShareableListRestaurantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow slot order 1 through 20. That order must match both the table above
        // and the superclass constructor's parameter order; a view of the wrong type fails here
        // with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            );
        // The root is cast to FrameLayout and kept only so its tag can be cleared.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit and stands for all bindings; it replaces the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass; no view is written.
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
