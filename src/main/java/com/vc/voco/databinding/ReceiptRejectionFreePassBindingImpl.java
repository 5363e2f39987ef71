/*
 * Concrete binding for a receipt rejection layout that locates fourteen id views beneath a root
 * LinearLayout and passes them to its parent in slot order. It declares no variables, observes no
 * fields and binds no expressions, so its dirty-flag word only records whether a pass is due since
 * the last invalidateAll. The slot table, the mapBindings count of fifteen and the order of the
 * constructor casts must agree: a view added to the table needs its own slot number, a larger
 * count and a cast in the matching position.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class ReceiptRejectionFreePassBindingImpl extends ReceiptRejectionFreePassBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags here; the fourteen ids take slots 1 to 14 in the order put, which is
        // also the order the parent receives them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ButtonSection, 1);
        sViewsWithIds.put(R.id.alertIcon, 2);
        sViewsWithIds.put(R.id.arrowDown, 3);
        sViewsWithIds.put(R.id.bottomSheet, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.helpWidget, 6);
        sViewsWithIds.put(R.id.issueDetails, 7);
        sViewsWithIds.put(R.id.issueReward, 8);
        sViewsWithIds.put(R.id.missingInformation, 9);
        sViewsWithIds.put(R.id.missingInformationDetails, 10);
        sViewsWithIds.put(R.id.missingInformationSection, 11);
        sViewsWithIds.put(R.id.missingInformationTitle, 12);
        sViewsWithIds.put(R.id.reviewGuidelinesButtonSection, 13);
        sViewsWithIds.put(R.id.viewReceipt, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ReceiptRejectionFreePassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: root at 0 plus 14 id views; the count must be at least the highest slot
        // number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReceiptRejectionFreePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix each slot's type, so a layout view of a different type fails with
        // ClassCastException at construction; slot 9 must be a CardView and slot 14 a Button, for
        // example.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 stands for a full rebind and makes hasPendingBindings true.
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
            // Accepts any id and reports it as set, though nothing is stored.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Only clears the flag; the views keep whatever state the layout or the calling code
            // gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
