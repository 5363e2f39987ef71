/*
 * Wires an app_leaving_interrupt view tree to AppLeavingInterruptBinding. A static table maps view
 * ids to array slots, the public constructor collects the views into those slots, and the private
 * constructor casts each slot to its field. No variables or observed fields exist, so dirty flags
 * are set by invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class AppLeavingInterruptBindingImpl extends AppLeavingInterruptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root view, so the id'd views start at slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.interruptTitle, 1);
        sViewsWithIds.put(R.id.interruptSubTitle, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    public AppLeavingInterruptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the tree: the root goes in slot 0, and each view
        // whose id is in sViewsWithIds goes in its listed slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppLeavingInterruptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // interruptTitle is in slot 1 and interruptSubTitle in slot 2, so the subtitle argument
        // reads bindings[2] and the title argument reads bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tag that marked the root for mapBindings; setRootTag then records this
        // binding on the root, so later bind calls on that view find this instance.
        this.interruptBackground.setTag(null);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
