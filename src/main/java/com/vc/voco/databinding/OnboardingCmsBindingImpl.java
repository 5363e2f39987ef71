/*
 * Builds the onboarding binding and coordinates it with three included-layout bindings. The static
 * tables place the root at slot 0, the included bindings at slots 1 to 3, and the plain views at
 * slots 4 to 11. The constructor then links each child to this parent. Invalidation, pending
 * checks, lifecycle owner and each binding pass are forwarded to the children, so one call on this
 * binding covers the whole screen. Changes reported by a child set one of three dirty bits, and a
 * full invalidation sets a fourth.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public class OnboardingCmsBindingImpl extends OnboardingCmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity of 12 matches the full bindings array, so include positions can be recorded
        // by slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // For the root at slot 0, the three included layouts go to slots 1, 2 and 3 in the listed
        // order. mapBindings stores a binding object at each of those slots instead of a view.
        sIncludes.setIncludes(0
            , new String[] {"onboarding_cms_glg", "onboarding_cms_introduction", "onboarding_cms_instructions"}
            , new int[] {1, 2, 3}
            , new int[] {com.vc.voco.R.layout.onboarding_cms_glg,
                com.vc.voco.R.layout.onboarding_cms_introduction,
                com.vc.voco.R.layout.onboarding_cms_instructions});
        // The eight plain views take slots 4 to 11, after the include slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 4);
        sViewsWithIds.put(R.id.blurredImage, 5);
        sViewsWithIds.put(R.id.seatedTitle, 6);
        sViewsWithIds.put(R.id.rewardBubble, 7);
        sViewsWithIds.put(R.id.textViewRewardAmount, 8);
        sViewsWithIds.put(R.id.textViewRewardText, 9);
        sViewsWithIds.put(R.id.foregroundImage, 10);
        sViewsWithIds.put(R.id.loginSignUpButton, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OnboardingCmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, three included bindings and eight views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OnboardingCmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives one observable field per included binding, matched by
        // the three ids in onFieldChange. The argument order follows the base constructor, so
        // cmsInstructions from slot 3 is passed before cmsIntroduction from slot 2.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.vc.voco.databinding.OnboardingCmsGlgBinding) bindings[1]
            , (com.vc.voco.databinding.OnboardingCmsInstructionsBinding) bindings[3]
            , (com.vc.voco.databinding.OnboardingCmsIntroductionBinding) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of each child, so a rebind requested by a child
        // is routed through this binding.
        setContainedBinding(this.cmsGlc);
        setContainedBinding(this.cmsInstructions);
        setContainedBinding(this.cmsIntroduction);
        setRootTag(root);
        // Must run after the children are assigned, because invalidateAll calls into all three.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the per-child bits 0x1, 0x2 and 0x4, so a full invalidation stays
                // distinct from any single child's change.
                mDirtyFlags = 0x8L;
        }
        // Each child is invalidated as well; without this, the included sections would not be
        // rebound.
        cmsGlc.invalidateAll();
        cmsIntroduction.invalidateAll();
        cmsInstructions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only after this binding's own flags. Any child with pending
        // work makes this return true even when mDirtyFlags is 0.
        if (cmsGlc.hasPendingBindings()) {
            return true;
        }
        if (cmsIntroduction.hasPendingBindings()) {
            return true;
        }
        if (cmsInstructions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and any id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each included binding, so the whole screen follows one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cmsGlc.setLifecycleOwner(lifecycleOwner);
        cmsIntroduction.setLifecycleOwner(lifecycleOwner);
        cmsInstructions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to children as follows: 0 is cmsIntroduction, 1 is cmsGlc and 2 is
        // cmsInstructions. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCmsIntroduction((com.vc.voco.databinding.OnboardingCmsIntroductionBinding) object, fieldId);
            case 1 :
                return onChangeCmsGlc((com.vc.voco.databinding.OnboardingCmsGlgBinding) object, fieldId);
            case 2 :
                return onChangeCmsInstructions((com.vc.voco.databinding.OnboardingCmsInstructionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCmsIntroduction(com.vc.voco.databinding.OnboardingCmsIntroductionBinding CmsIntroduction, int fieldId) {
        // Only fieldId 0 marks the bit, and other field ids are ignored. For example, after
        // invalidateAll the flags are 0x8, and a fieldId 0 change from cmsIntroduction makes them
        // 0x9.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCmsGlc(com.vc.voco.databinding.OnboardingCmsGlgBinding CmsGlc, int fieldId) {
        // A matching cmsGlc change ORs in 0x2, leaving any other pending bits set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCmsInstructions(com.vc.voco.databinding.OnboardingCmsInstructionsBinding CmsInstructions, int fieldId) {
        // A matching cmsInstructions change ORs in 0x4 and reports that the change was handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run. executeBindingsOn then applies each
            // child's pending work in this same pass, in the order cmsGlc, cmsIntroduction,
            // cmsInstructions.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cmsGlc);
        executeBindingsOn(cmsIntroduction);
        executeBindingsOn(cmsInstructions);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
