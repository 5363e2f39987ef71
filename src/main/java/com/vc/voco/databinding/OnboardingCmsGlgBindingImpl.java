/*
 * Fills the typed view fields of OnboardingCmsGlgBinding from an inflated view tree whose root is
 * a LinearLayout. mapBindings places eleven id'd children in slots 1 to 11: six ImageViews, two
 * TextViews, a plain View and two ConstraintLayouts. They are handed to the parent constructor in
 * slot order, while the root stays in a private field. There are no variables or observed fields,
 * so the dirty flag only records whether the first rebind has run.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.R;

public class OnboardingCmsGlgBindingImpl extends OnboardingCmsGlgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each child id its slot; the twelve slots requested below are these eleven plus the
        // root at slot 0, and changing an index here without changing the matching cast puts the
        // wrong view in a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cmsGlgBackground, 1);
        sViewsWithIds.put(R.id.dish, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.earnMessage, 4);
        sViewsWithIds.put(R.id.forwardArrowDirection, 5);
        sViewsWithIds.put(R.id.howItWorks, 6);
        sViewsWithIds.put(R.id.howItWorksWrapperGlg, 7);
        sViewsWithIds.put(R.id.mobileMap, 8);
        sViewsWithIds.put(R.id.seatedLocalGuides, 9);
        sViewsWithIds.put(R.id.seatedTitleGlg, 10);
        sViewsWithIds.put(R.id.titleSection, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OnboardingCmsGlgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null, so only views of this tree are collected and none from another
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnboardingCmsGlgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run on slots 1 to 11 in order; if a view in the layout changes class, its cast
        // here throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag below attaches this binding to the root
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting flag 0x1 rather than all bits is enough for hasPendingBindings to report
                // true until executeBindings clears it.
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
        // Accepts any id without storing a value and reports true.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed with a local field count of 0, so every change is reported as not
        // handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flags under the same lock invalidateAll uses; no view depends on a variable,
        // so nothing else happens.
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
