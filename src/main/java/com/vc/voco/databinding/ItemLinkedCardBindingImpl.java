/*
 * Connects the linked-card item layout's views to the fields of ItemLinkedCardBinding and passes
 * refresh work on to the nested mid-card warning binding. Construction maps the view tree into a
 * seven-slot array and hands those views to the superclass. It then registers the nested binding
 * as the one observed field and marks everything dirty. After that, invalidateAll, onFieldChange
 * and executeBindings read and write the mDirtyFlags bits under this object's lock, and each of
 * them also reaches the nested binding.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ItemLinkedCardBindingImpl extends ItemLinkedCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven slots match what mapBindings fills: the root at 0, the id-tagged views at 1 to
        // 4 and 6, and the included layout at 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Index 0 names the parent, so the root view holds one include of item_mid_card_warning,
        // and that include's binding is placed in slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"item_mid_card_warning"},
            new int[] {5},
            new int[] {com.vc.voco.R.layout.item_mid_card_warning});
        // Keys are view ids and values are slots in the bindings array. Slot 5 is missing on
        // purpose because sIncludes fills it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expiredTag, 1);
        sViewsWithIds.put(R.id.buttonSelectCard, 2);
        sViewsWithIds.put(R.id.cardBackground, 3);
        sViewsWithIds.put(R.id.cardType, 4);
        sViewsWithIds.put(R.id.cardExpiration, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLinkedCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so that constructor receives an array
        // that is already filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLinkedCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves localFieldId 0 for the nested binding.
        // The casts take array slots in the parameter order of the superclass constructor, not in
        // slot order; for example, the Button comes from slot 2 and the expired-tag View from slot
        // 1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.vc.voco.databinding.ItemMidCardWarningBinding) bindings[5]
            );
        // This call has to come after super, because the superclass constructor is what sets
        // itemMIDCardWarning. Once registered, changes in the nested binding arrive through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.itemMIDCardWarning);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // The field initializer has already set every bit; this call replaces them with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets only flag 1 (0x2) and also invalidates the nested binding, so both are refreshed.
     * requestRebind schedules executeBindings; it does not run it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        itemMIDCardWarning.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this object or the nested binding still has dirty bits. The own check
     * holds the same lock as the code that writes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemMIDCardWarning.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Holds no variables: every variableId returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    /**
     * Passes the same owner down, so the nested binding follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemMIDCardWarning.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0, the nested binding, is handled. Any other id returns false, which means
     * no refresh.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemMIDCardWarning((com.vc.voco.databinding.ItemMidCardWarningBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notice counts: it sets flag 0 (0x1) and returns true. A notice for a single
     * field id returns false and leaves the flags alone. Example: after executeBindings clears the
     * flags to 0, a BR._all notice leaves mDirtyFlags at 0x1, so hasPendingBindings returns true.
     */
    private boolean onChangeItemMIDCardWarning(com.vc.voco.databinding.ItemMidCardWarningBinding ItemMIDCardWarning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during the pass sets
     * fresh bits. The nested binding then runs its own pending pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemMIDCardWarning);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMIDCardWarning
        flag 1 (0x2L): null
    flag mapping end*/
}
