/*
 * Binds the reward-splitting guest status bottom sheet. It maps the layout's views, embeds an
 * included referral bonus amount binding, wires the done view to a click callback and puts the
 * recipient status adapter on the RecyclerView. Each setter stores its variable, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose bits are set. The included binding is registered as local field
 * 0, and invalidation, pending checks, the lifecycle owner and each binding pass are all passed on
 * to it.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;

public class BottomSheetRewardSplittingGuestStatusBindingImpl extends BottomSheetRewardSplittingGuestStatusBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 2 of the 9 mapped views holds the included referral_bonus_amount layout, and its
        // binding lands in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"referral_bonus_amount"},
            new int[] {4},
            new int[] {com.vc.voco.R.layout.referral_bonus_amount});
        // Views that have ids but no binding expressions take slots 5 to 8 in the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vc.voco.R.id.main_content, 5);
        sViewsWithIds.put(com.vc.voco.R.id.guestNeed, 6);
        sViewsWithIds.put(com.vc.voco.R.id.rewardsSplitText, 7);
        sViewsWithIds.put(com.vc.voco.R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback33;

    public BottomSheetRewardSplittingGuestStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 9 slots using the
        // include and id tables; the private constructor then picks each view out by its slot
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetRewardSplittingGuestStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included referral bonus
        // binding, watched as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.vc.voco.databinding.ReferralBonusAmountBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // These tags served mapBindings to find each view's slot; once the views are held in
        // fields, the tags are reset to null.
        this.done.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recipientListSection.setTag(null);
        this.recyclerViewRewardSplitStatusSection.setTag(null);
        // Registers the included binding so that its changes reach this one; onFieldChange sees it
        // as local field 0.
        setContainedBinding(this.referralAmountBonusSection);
        setRootTag(root);
        // listeners
        mCallback33 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first binding pass attaches the click listener and the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-refresh bit, and executeBindings treats
                // it as covering both the listener and the adapter, so no other bit is needed.
                mDirtyFlags = 0x8L;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately.
        referralAmountBonusSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if the included binding still has work, even when this binding's own flags
        // are zero.
        if (referralAmountBonusSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.clickListener and BR.recipientStatusListAdapter are binding variable ids. Returning false tells the caller this layout has no
        // such variable.
        if (BR.clickListener == variableId) {
            setClickListener((com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.GuestStatusClickListeners) variable);
        }
        else if (BR.recipientStatusListAdapter == variableId) {
            setRecipientStatusListAdapter((com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecipientStatusRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.GuestStatusClickListeners ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings has no branch for bit 0x2 alone. The click callback reads
            // mClickListener at click time, so a new listener takes effect without the view being
            // rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setRecipientStatusListAdapter(@Nullable com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecipientStatusRecyclerViewAdapter RecipientStatusListAdapter) {
        this.mRecipientStatusListAdapter = RecipientStatusListAdapter;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask in executeBindings, so the next pass hands this
            // adapter, or null, to the RecyclerView.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recipientStatusListAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own lifecycle owner, so the same owner is passed down to
        // it.
        referralAmountBonusSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included referral bonus binding registered in the
                // constructor; any other id is not observed and returns false.
                return onChangeReferralAmountBonusSection((com.vc.voco.databinding.ReferralBonusAmountBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReferralAmountBonusSection(com.vc.voco.databinding.ReferralBonusAmountBinding ReferralAmountBonusSection, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to ask for a rebind; other field ids are
        // ignored. No branch in executeBindings reads bit 0x1, but executeBindingsOn runs the
        // included binding on every pass.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.GuestStatusClickListeners clickListener = mClickListener;
        com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecipientStatusRecyclerViewAdapter recipientStatusListAdapter = mRecipientStatusListAdapter;
        if ((dirtyFlags & 0x8L) != 0) {
            this.done.setOnClickListener(mCallback33);
        }
        // 0xc is 0x4 | 0x8. Flags of 0x4 after a new adapter, or 0x8 after invalidateAll, both
        // reach setAdapter; flags of 0x2 alone do not.
        if ((dirtyFlags & 0xcL) != 0) {
            this.recyclerViewRewardSplitStatusSection.setAdapter(recipientStatusListAdapter);
        }
        // Runs on every pass whatever the flags are, so pending changes in the included layout are
        // applied along with this one.
        executeBindingsOn(referralAmountBonusSection);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.GuestStatusClickListeners clickListener = mClickListener;



        // With no listener set, clicks on done do nothing. sourceId is not checked because
        // callback 1 is the only one.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.done();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): referralAmountBonusSection
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): recipientStatusListAdapter
        flag 3 (0x8L): null
    flag mapping end*/
}
