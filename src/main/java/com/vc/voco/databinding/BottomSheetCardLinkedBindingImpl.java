/*
 * Binds the card-linked bottom sheet, whose only expression-driven part is an included
 * card-details layout kept as a nested binding. The constructor maps the inflated views into a
 * slot array, hands the typed views to the parent, and registers the nested binding as observed
 * local field 0. Invalidation, pending checks and the lifecycle owner are passed down to the
 * nested binding, so both refresh together. The card item is stored, but no view in this class
 * reads it; executeBindings only clears the flags and runs the nested binding.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.vc.voco.BR;

public class BottomSheetCardLinkedBindingImpl extends BottomSheetCardLinkedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root frame, 1 the container that holds the include, 2 the nested
        // card-details binding, and 3 to 8 views that have ids but no expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_card_details"},
            new int[] {2},
            new int[] {com.vc.voco.R.layout.view_card_details});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.vc.voco.R.id.imageViewCardLinkedAnimation, 3);
        sViewsWithIds.put(com.vc.voco.R.id.parentLayout, 4);
        sViewsWithIds.put(com.vc.voco.R.id.layoutTextBoom, 5);
        sViewsWithIds.put(com.vc.voco.R.id.textViewTitle, 6);
        sViewsWithIds.put(com.vc.voco.R.id.textViewDescription, 7);
        sViewsWithIds.put(com.vc.voco.R.id.buttonGotIt, 8);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BottomSheetCardLinkedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-element array from the include and id tables, and the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetCardLinkedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field is reserved for the nested binding registered below.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.vc.voco.databinding.ViewCardDetailsBinding) bindings[2]
            );
        this.layoutCardDetails.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // From here on, changes in the nested binding reach onFieldChange as local field 0.
        setContainedBinding(this.viewCardDetails);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with bit 2, then also invalidates the nested binding.
                mDirtyFlags = 0x4L;
        }
        viewCardDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still true when only the nested binding has work left.
        if (viewCardDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the cardItem variable id is accepted; any other id returns false to show it was not
        // consumed.
        if (BR.cardItem == variableId) {
            setCardItem((com.bribenor.data.dto.CardItemResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardItem(@Nullable com.bribenor.data.dto.CardItemResponse CardItem) {
        // Only assigns the field; it sets no dirty bit and requests no rebind.
        this.mCardItem = CardItem;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding then observes with the same owner.
        viewCardDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewCardDetails((com.vc.voco.databinding.ViewCardDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewCardDetails(com.vc.voco.databinding.ViewCardDetailsBinding ViewCardDetails, int fieldId) {
        // Field id 0 is the whole-object change; other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock first, so a change during the pass sets bits again
            // and leads to a later pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewCardDetails);
    }
    // bit 0: included card details changed, bit 2: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
