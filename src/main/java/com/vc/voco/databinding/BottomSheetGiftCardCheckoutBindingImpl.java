/*
 * Concrete binding for the gift-card checkout sheet, which includes a nested swipe-button binding.
 * The static include table places the item_purchase_card_swipe_button binding at slot 2 inside the
 * view at slot 1. The view-id table fills slots 3 to 16, and mapBindings builds a 17-slot array
 * from both tables. The constructor registers the nested binding as local field 0. From then on,
 * invalidation, pending-work checks, lifecycle owner and executeBindings all reach into
 * swipeButton, and a change reported by it raises dirty flag 0x1.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.R;

public class BottomSheetGiftCardCheckoutBindingImpl extends BottomSheetGiftCardCheckoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized 17, matching the mapBindings array. setIncludes(1, ...) says
        // the view at slot 1 contains one include, whose binding goes into slot 2. That is why the
        // super call casts bindings[2] to ItemPurchaseCardSwipeButtonBinding and bindings[1] to
        // the preConfirmationLayout container.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"item_purchase_card_swipe_button"},
            new int[] {2},
            new int[] {com.vc.voco.R.layout.item_purchase_card_swipe_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers tie ids to constructor arguments. For example, R.id.cartTotal maps to 10,
        // and the super call casts bindings[10] to TextView for cartTotal.
        sViewsWithIds.put(R.id.imageViewDownArrow, 3);
        sViewsWithIds.put(R.id.topDivider, 4);
        sViewsWithIds.put(R.id.cartDetails, 5);
        sViewsWithIds.put(R.id.processingFeeDetails, 6);
        sViewsWithIds.put(R.id.processingFeeText, 7);
        sViewsWithIds.put(R.id.infoIcon, 8);
        sViewsWithIds.put(R.id.processingFeeAmount, 9);
        sViewsWithIds.put(R.id.cartTotal, 10);
        sViewsWithIds.put(R.id.bottomDivider, 11);
        sViewsWithIds.put(R.id.videoView, 12);
        sViewsWithIds.put(R.id.postConfirmationLayout, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.tick, 15);
        sViewsWithIds.put(R.id.bottomText, 16);
    }

    public BottomSheetGiftCardCheckoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 covers the root at 0, the include host at 1, the nested binding at 2, and
        // slots 3 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetGiftCardCheckoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1, reserving observable slot 0 for the nested swipeButton
        // binding.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.vc.voco.databinding.ItemPurchaseCardSwipeButtonBinding) bindings[2]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[12]
            );
        this.bottomSheetCheckout.setTag(null);
        this.preConfirmationLayout.setTag(null);
        // Registers swipeButton as local field 0. Changes it reports reach onFieldChange with
        // localFieldId 0, and without this call they would not be seen here.
        setContainedBinding(this.swipeButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the bit that invalidates this binding as a whole. Flag 0 (0x1) is
                // reserved for changes coming from swipeButton.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated as well, so a full refresh also redraws the included
        // layout.
        swipeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work pending in the nested binding counts as pending here, even when this binding's own
        // flags are 0.
        if (swipeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the included binding, so both observe against one
        // owner.
        swipeButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored and true is returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only tracked slot, and it holds swipeButton. Any other id
                // falls through to false.
                return onChangeSwipeButton((com.vc.voco.databinding.ItemPurchaseCardSwipeButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwipeButton(com.vc.voco.databinding.ItemPurchaseCardSwipeButtonBinding SwipeButton, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the nested binding raises flag 0x1 and returns true, which makes
            // ViewDataBinding schedule a rebind. Other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and then the nested binding runs its own pending work, so
        // the included layout is updated in the same pass.
        executeBindingsOn(swipeButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): swipeButton
    flag mapping end*/
}
