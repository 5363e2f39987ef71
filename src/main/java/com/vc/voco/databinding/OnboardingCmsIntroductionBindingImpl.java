/*
 * Connects the onboarding_cms_introduction view tree to OnboardingCmsIntroductionBinding's fields,
 * with the root ConstraintLayout doubling as the cmsIntroduction field. mapBindings puts the root
 * in slot 0 and the four id'd children in slots 1 to 4. The constructor casts them into the
 * parent. The flag methods only track whether the first rebind has run, since no view is bound to
 * a variable.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class OnboardingCmsIntroductionBindingImpl extends OnboardingCmsIntroductionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // One slot per child id, five slots in all once the root at slot 0 is counted.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.referralTitle, 1);
        sViewsWithIds.put(R.id.invited, 2);
        sViewsWithIds.put(R.id.invenueTitle, 3);
        sViewsWithIds.put(R.id.howItWorksWrapper, 4);
    }
    // views

    public OnboardingCmsIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnboardingCmsIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes cmsIntroduction; slots 4, 3, 2 and 1 fill howItWorksWrapper,
        // invenueTitle, invited and referralTitle in that order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag through the field that holds the root.
        this.cmsIntroduction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 0x1 marks a full refresh pending, and requestRebind then schedules
                // executeBindings.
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
        // Accepts any id without storing anything and reports true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is left unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; no view update follows.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
