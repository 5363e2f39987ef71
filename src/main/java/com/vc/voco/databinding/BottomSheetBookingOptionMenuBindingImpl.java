/*
 * Concrete binding for the option-menu bottom sheet. A scan of the root fills five slots, which
 * hold the save row views and the included option-menu button binding, and the private constructor
 * hands them to the base fields. With no variables to bind, a rebind only flushes the included
 * child. mDirtyFlags holds bit 0x1 for a whole-child change and 0x2 for a full invalidation,
 * guarded by locking on this.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetBookingOptionMenuBindingImpl extends BottomSheetBookingOptionMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the included list_option_menu_button binding; the array has 5 slots in
        // all, matching the mapBindings call.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"list_option_menu_button"},
            new int[] {1},
            new int[] {com.vc.voco.R.layout.list_option_menu_button});
        // Slots 2 to 4 come from view ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutSave, 2);
        sViewsWithIds.put(R.id.imageViewSave, 3);
        sViewsWithIds.put(R.id.textViewSave, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetBookingOptionMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetBookingOptionMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the included child; the arguments follow the base constructor's
        // order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.vc.voco.databinding.ListOptionMenuButtonBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Links the child to this parent; this must come before invalidateAll, which calls into
        // the child.
        setContainedBinding(this.layoutOptionsMenu);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the child is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        layoutOptionsMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps the parent pending as well.
        if (layoutOptionsMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id yet stores nothing.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner so the child follows this lifecycle.
        layoutOptionsMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOptionsMenu((com.vc.voco.databinding.ListOptionMenuButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOptionsMenu(com.vc.voco.databinding.ListOptionMenuButtonBinding LayoutOptionsMenu, int fieldId) {
        // Sets 0x1 only when the whole child object changes; changes to single fields return
        // false.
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
        // Snapshot and reset happen under the lock, so a bit set during the pass survives for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushing the included child's bindings is the only work a pass does.
        executeBindingsOn(layoutOptionsMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOptionsMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
