/*
 * Binds the bookings layout: it finds its views in one pass over the inflated tree, passes them to
 * the abstract parent, and tracks pending work in a bit mask guarded by this object's lock. The
 * included empty-state binding is both a contained child and observed local field 0. Invalidation,
 * pending checks, the lifecycle owner and execution are all passed on to it. requestRebind
 * schedules executeBindings, which clears the mask and runs the child's bindings.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class FragmentBookingsBindingImpl extends FragmentBookingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 4 matches the bindings array: the root at 0, the two views with ids at 1 and 2, and
        // the include at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Index 0 is the parent that holds the include, here the root; the included binding lands
        // in bindings[3].
        sIncludes.setIncludes(0, 
            new String[] {"no_booking_with_rewards"},
            new int[] {3},
            new int[] {com.vc.voco.R.layout.no_booking_with_rewards});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewBooking, 1);
        sViewsWithIds.put(R.id.pullToRefresh, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBookingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[4] in one traversal, so the private constructor only casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBookingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.vc.voco.databinding.NoBookingWithRewardsBinding) bindings[3]
            );
        // Registers the included binding as a child so it follows this binding's lifecycle and
        // rebind scheduling.
        setContainedBinding(this.viewEmptyView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root after its views are found; setRootTag then stores this
        // binding on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the mask rather than ORing into it, so the all-ones start value
                // becomes 0x2 after construction.
                mDirtyFlags = 0x2L;
        }
        viewEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true when only the included binding has work queued.
        if (viewEmptyView.hasPendingBindings()) {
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
        viewEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmptyView((com.vc.voco.databinding.NoBookingWithRewardsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmptyView(com.vc.voco.databinding.NoBookingWithRewardsBinding ViewEmptyView, int fieldId) {
        // Only a whole-object change sets 0x1 and returns true. For example, after invalidateAll
        // sets 0x2, such a change leaves 0x3.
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
            // The snapshot and reset happen under the lock, so a change that arrives during the
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work synchronously within this pass.
        executeBindingsOn(viewEmptyView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmptyView
        flag 1 (0x2L): null
    flag mapping end*/
}
