/*
 * Concrete binding for the manage-cards bottom sheet that only locates views. It binds no
 * variables and no expressions, so each rebind just clears the dirty flags. The static table
 * places each view found by id at indices 1 to 13. The constructor hands the views to the parent
 * in the parent's parameter order, and invalidateAll schedules one pass that executeBindings then
 * empties.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public class BottomSheetManageCardsBindingImpl extends BottomSheetManageCardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must agree with the cast in the private constructor. Index 0 is kept for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageViewBack, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.emptyTitle, 3);
        sViewsWithIds.put(R.id.emptySubTitle, 4);
        sViewsWithIds.put(R.id.emptyLinkACardButton, 5);
        sViewsWithIds.put(R.id.howItWorks, 6);
        sViewsWithIds.put(R.id.manageCardsView, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.subTitle, 9);
        sViewsWithIds.put(R.id.linkedCardsView, 10);
        sViewsWithIds.put(R.id.linkedCardsRecyclerView, 11);
        sViewsWithIds.put(R.id.linkAnotherCardButton, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public BottomSheetManageCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetManageCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor order, not the index order. For example,
        // bindings[5] (emptyLinkACardButton) comes first and bindings[8] (title) comes last.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[1]
            , (Button) bindings[12]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // The root is held privately, and its tag is cleared after lookup like the bound views
        // elsewhere.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 keeps hasPendingBindings true until the first pass runs.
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
        // Every id reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view depends on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
