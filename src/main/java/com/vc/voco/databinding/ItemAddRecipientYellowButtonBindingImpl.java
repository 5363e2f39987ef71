/*
 * Binds the yellow add-recipient button, whose only variable is a click-listener holder.
 * mapBindings fills three slots: the tagged root section at 0, and the inner section and icon at
 * the slots given by sViewsWithIds. On the first full pass the root section gets one
 * OnClickListener with source id 1. Each tap then goes through _internalCallbackOnClick, which
 * reads the current listener field and calls onAddRecipientButton when one is set.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ItemAddRecipientYellowButtonBindingImpl extends ItemAddRecipientYellowButtonBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids pin views to fixed slots, the inner section to 1 and the icon to 2, leaving 0 for
        // the tagged root; these indexes must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addRecipientInnerSection, 1);
        sViewsWithIds.put(R.id.addRecipientIcon, 2);
    }

    public ItemAddRecipientYellowButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddRecipientYellowButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.addRecipientSection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback18 exists so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // BR.addRecipientButtonClickListener is the only variable. Any other id returns false and changes nothing.
        if (BR.addRecipientButtonClickListener == variableId) {
            setAddRecipientButtonClickListener((com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddRecipientButtonClickListener(@Nullable com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners AddRecipientButtonClickListener) {
        this.mAddRecipientButtonClickListener = AddRecipientButtonClickListener;
        synchronized(this) {
            // Bit 0x1 is recorded but not tested in executeBindings; the click handler reads the
            // field directly, so the new listener applies on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.addRecipientButtonClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners addRecipientButtonClickListener = mAddRecipientButtonClickListener;
        // The same callback object serves every listener value, so it is attached only on full
        // passes and later listener changes need no view update.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addRecipientSection.setOnClickListener(mCallback18);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // addRecipientButtonClickListener != null
        boolean addRecipientButtonClickListenerNotNull = false;
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners addRecipientButtonClickListener = mAddRecipientButtonClickListener;


        // sourceId is not checked because only one callback, id 1, exists; a null listener,
        // including before any is set, makes the tap do nothing.
        addRecipientButtonClickListenerNotNull = (addRecipientButtonClickListener) != (null);
        if (addRecipientButtonClickListenerNotNull) {


            addRecipientButtonClickListener.onAddRecipientButton();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }
    // callback impls
    private final com.vc.voco.generated.callback.OnClickListener mCallback18;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addRecipientButtonClickListener
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
