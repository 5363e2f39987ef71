/*
 * Concrete binding for the experience detail sheet. A static table maps thirteen view ids to array
 * slots. The public constructor asks mapBindings to fill a 14-slot array from the inflated tree,
 * and the private constructor casts each slot into the parent's fields. The dirty-flag methods
 * then drive a rebind that has no expressions to evaluate. Slot 0 is the root ConstraintLayout,
 * and slots 1 to 13 follow the table.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class BottomSheetExperienceDetailBindingImpl extends BottomSheetExperienceDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number chosen here decides which array entry a constructor argument reads. For
        // example, R.id.buttonPurchase maps to 10, and the super call casts bindings[10] to
        // ConstraintLayout for buttonPurchase. Changing a number without changing the matching
        // cast puts the wrong view in a field, or causes a ClassCastException.
        sViewsWithIds.put(R.id.imageViewBrandImageCard, 1);
        sViewsWithIds.put(R.id.imageViewBrandImage, 2);
        sViewsWithIds.put(R.id.imageViewDownArrow, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.textViewBalance, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.textViewName, 7);
        sViewsWithIds.put(R.id.viewCredits, 8);
        sViewsWithIds.put(R.id.viewDetail, 9);
        sViewsWithIds.put(R.id.buttonPurchase, 10);
        sViewsWithIds.put(R.id.textViewPrice, 11);
        sViewsWithIds.put(R.id.textViewPurchase, 12);
        sViewsWithIds.put(R.id.textViewSeated, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public BottomSheetExperienceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is one root slot plus the thirteen table entries. sIncludes is null because
        // no other binding layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetExperienceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable is tracked. That is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag left on the root during inflation is cleared first. setRootTag then stores this
        // binding on the root, so DataBindingUtil.getBinding can later find it from that view.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping at the bottom of the class.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is stored. Every id and value gets true.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there are no binding expressions to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
