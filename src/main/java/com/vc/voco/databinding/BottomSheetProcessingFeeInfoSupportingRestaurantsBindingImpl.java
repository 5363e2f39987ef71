/*
 * Binds the processing-fee info sheet, which owns one included child binding for
 * item_processing_fee_example_3. A change notice from the child arrives at onFieldChange as local
 * field 0 and sets flag 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also forward to the child, so the pair refreshes as one unit. This sheet
 * has no expressions of its own: a pass clears its flags and then runs the child's pending
 * bindings.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.vc.voco.R;

public class BottomSheetProcessingFeeInfoSupportingRestaurantsBindingImpl extends BottomSheetProcessingFeeInfoSupportingRestaurantsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots. The include sits inside the view at index 1 (mboundView1), and its binding
        // goes into index 2, built from R.layout.item_processing_fee_example_3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"item_processing_fee_example_3"},
            new int[] {2},
            new int[] { R.layout.item_processing_fee_example_3});
        sViewsWithIds = new SparseIntArray();
        // The remaining ids take indices 3 to 6, after the include's slot.
        sViewsWithIds.put(R.id.titleImage, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subTitle, 5);
        sViewsWithIds.put(R.id.gotIt, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public BottomSheetProcessingFeeInfoSupportingRestaurantsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetProcessingFeeInfoSupportingRestaurantsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 reserves the single observable field that onFieldChange handles as id 0.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (ItemProcessingFeeExample3Binding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Runs after the super call, because that call is what assigns processingFeeExample3.
        setContainedBinding(this.processingFeeExample3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind refreshes both.
        processingFeeExample3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding, even when this binding's
        // own flags are 0.
        if (processingFeeExample3.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this binding.
        processingFeeExample3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is processingFeeExample3, and any other id falls through to false.
                return onChangeProcessingFeeExample3((ItemProcessingFeeExample3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProcessingFeeExample3(ItemProcessingFeeExample3Binding ProcessingFeeExample3, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Sets 0x1 so hasPendingBindings reports work. Returning true asks for a
                        // rebind.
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
            // The flags are cleared without being read, since no view of this sheet depends on
            // them.
            mDirtyFlags = 0;
        }
        // The child's pass runs inside this one, after this binding's own (empty) work.
        executeBindingsOn(processingFeeExample3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): processingFeeExample3
        flag 1 (0x2L): full rebind
    */
}
