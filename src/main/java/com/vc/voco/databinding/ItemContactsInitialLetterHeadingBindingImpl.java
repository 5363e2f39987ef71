/*
 * Keeps the heading's root and its single TextView, and copies the letter into that TextView when
 * it changes. setLetter stores the value, sets bit 0x1, notifies observers and requests a rebind;
 * invalidateAll sets bit 0x2 for a full pass. executeBindings takes and clears the bits under the
 * lock and writes the text if either bit is set.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.vc.voco.BR;

public class ItemContactsInitialLetterHeadingBindingImpl extends ItemContactsInitialLetterHeadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ItemContactsInitialLetterHeadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the ConstraintLayout root and 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemContactsInitialLetterHeadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in the 0x3 mask of executeBindings, so the first pass writes the text
                // even if setLetter was never called.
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
        // BR.letter matches the id setLetter passes to notifyPropertyChanged. Any other id returns false
        // and changes nothing.
        if (BR.letter == variableId) {
            setLetter((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLetter(@Nullable String Letter) {
        this.mLetter = Letter;
        synchronized(this) {
            // Bit 0x1 is also in that mask. A null letter is handed to the text adapter unchanged.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.letter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here means a setLetter call made during the pass sets a new bit and
            // schedules its own pass.
            mDirtyFlags = 0;
        }
        String letter = mLetter;

        if ((dirtyFlags & 0x3L) != 0) {
            // For example, setLetter("B") leaves 0x1 set, the mask test is non-zero and the
            // TextView shows "B".
            TextViewBindingAdapter.setText(this.mboundView1, letter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): letter
        flag 1 (0x2L): null
    flag mapping end*/
}
