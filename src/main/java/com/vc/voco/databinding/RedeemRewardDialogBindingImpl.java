/*
 * Binds the redeem-reward dialog layout, which includes two child layouts. sIncludes tells
 * mapBindings to build child bindings for redeem_code_view and how_to_redeem_code_view in slots 2
 * and 3. brandTitle and cancelButton are found by id in slots 1 and 4. The constructor registers
 * both children as contained bindings, and invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each pass the call on to them. Each child is observed as a local field, ids
 * 0 and 1, and a full change in either sets that child's bit in this binding's dirty flags.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class RedeemRewardDialogBindingImpl extends RedeemRewardDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the binding array length 5 (slots 0 to 4). setIncludes(0,
        // ...) places both includes under the slot-0 root, listing include names, target slots and
        // layout ids in the same order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"redeem_code_view", "how_to_redeem_code_view"},
            new int[] {2, 3},
            new int[] {com.vc.voco.R.layout.redeem_code_view,
                com.vc.voco.R.layout.how_to_redeem_code_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.brandTitle, 1);
        // cancelButton gets slot 4 because slots 2 and 3 hold the included layouts.
        sViewsWithIds.put(R.id.cancelButton, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RedeemRewardDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RedeemRewardDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local-field count, one observed field per included binding, matching ids 0
        // and 1 in onFieldChange; slots 2 and 3 come back from mapBindings as binding objects, not
        // views.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (com.vc.voco.databinding.RedeemCodeViewBinding) bindings[2]
            , (com.vc.voco.databinding.HowToRedeemCodeViewBinding) bindings[3]
            );
        // Registering the children as contained bindings makes this binding their parent, so their
        // rebinds go through this one.
        setContainedBinding(this.layoutMain);
        setContainedBinding(this.layoutSecondary);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "null" flag in the mapping below, a full refresh of this binding; the
                // children's own flags are reset by the two calls that follow.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before this binding requests its own rebind, so the
        // following pass finds them dirty.
        layoutMain.invalidateAll();
        layoutSecondary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child counts as pending even when this binding's own flags are 0; the children
        // are checked in the same order they are rebound.
        if (layoutMain.hasPendingBindings()) {
            return true;
        }
        if (layoutSecondary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The dialog declares no variables, so every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both children so anything they observe follows the same lifecycle
        // as the dialog.
        super.setLifecycleOwner(lifecycleOwner);
        layoutMain.setLifecycleOwner(lifecycleOwner);
        layoutSecondary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is layoutMain and 1 is layoutSecondary; any other id falls through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutMain((com.vc.voco.databinding.RedeemCodeViewBinding) object, fieldId);
            case 1 :
                return onChangeLayoutSecondary((com.vc.voco.databinding.HowToRedeemCodeViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMain(com.vc.voco.databinding.RedeemCodeViewBinding LayoutMain, int fieldId) {
        // Only BR._all, meaning every property of the child changed, sets flag 0x1; any other
        // property id sets nothing and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSecondary(com.vc.voco.databinding.HowToRedeemCodeViewBinding LayoutSecondary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is layoutSecondary's bit, kept apart from layoutMain's 0x1 and from the
                    // full-refresh 0x4.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not branched on; each pass runs executeBindingsOn for both
        // children, layoutMain first, which carries out any bindings pending in them.
        executeBindingsOn(layoutMain);
        executeBindingsOn(layoutSecondary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMain
        flag 1 (0x2L): layoutSecondary
        flag 2 (0x4L): null
    flag mapping end*/
}
