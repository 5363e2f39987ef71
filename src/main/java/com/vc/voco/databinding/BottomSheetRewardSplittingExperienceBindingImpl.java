/*
 * Binds the reward-splitting bottom sheet to its data. The layout is mapped into view fields and
 * four nested item bindings, nine variables are stored, and they are pushed onto the views when a
 * rebind runs. Each setter, and each change reported by a nested binding, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and updates
 * only the views whose bits are set; bit 0x2000 means a full refresh. Clicks on the cancel text
 * and the swipe button go through two callback objects to _internalCallbackOnClick, which calls
 * whatever click listener is current at that moment.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

/**
 * Implements the callback Listener interface so that the two OnClickListener objects built in the
 * constructor can hand clicks back to _internalCallbackOnClick, tagged with source id 1 or 2.
 */
public class BottomSheetRewardSplittingExperienceBindingImpl extends BottomSheetRewardSplittingExperienceBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    /**
     * Describes which layouts are included inside which parent view slots, so that mapBindings can
     * create the nested bindings while it walks the inflated view tree.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no bound expression; the
     * constructor reads these views from slots 11 to 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots, numbered 0 to 16, matching the count passed to mapBindings; each
        // included layout and each mapped view gets one index.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The root (slot 0) includes the split-type item at slot 7 and the swipe button at slot
        // 10.
        sIncludes.setIncludes(0, 
            new String[] {"item_split_type", "item_swipe_button"},
            new int[] {7, 10},
            new int[] {R.layout.item_split_type, com.vc.voco.R.layout.item_swipe_button});
        // Slot 3, the user list section, includes the add-recipient section at slot 8 and the
        // yellow add-recipient button at slot 9.
        sIncludes.setIncludes(3, 
            new String[] {"item_add_recipient_section", "item_add_recipient_yellow_button"},
            new int[] {8, 9},
            new int[] {com.vc.voco.R.layout.item_add_recipient_section, com.vc.voco.R.layout.item_add_recipient_yellow_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rewardDisplaySection, 11);
        sViewsWithIds.put(R.id.rewardEarnedSymbol, 12);
        sViewsWithIds.put(R.id.rewardEarnedText, 13);
        sViewsWithIds.put(R.id.scrollRecipientList, 14);
        sViewsWithIds.put(R.id.shadowSection, 15);
        sViewsWithIds.put(R.id.shadow, 16);
    }
    /**
     * Click listener for the cancel text, created with source id 1; _internalCallbackOnClick maps
     * that id to onCancel.
     */
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Click listener for the swipe button root, created with source id 2; _internalCallbackOnClick
     * maps that id to onSplitUpSwipe.
     */
    private final android.view.View.OnClickListener mCallback5;

    public BottomSheetRewardSplittingExperienceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slices the inflated tree into the 17-element array that the private constructor casts
        // into typed views and bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetRewardSplittingExperienceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the count of local observed fields: the four included bindings, which
        // onFieldChange knows as ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.vc.voco.databinding.ItemAddRecipientYellowButtonBinding) bindings[9]
            , (com.vc.voco.databinding.ItemAddRecipientSectionBinding) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.vc.voco.databinding.ItemSplitTypeBinding) bindings[7]
            , (com.vc.voco.databinding.ItemSwipeButtonBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        // Registering each included binding as contained lets its own changes reach onFieldChange
        // and mark this binding dirty.
        setContainedBinding(this.addRecipientButtonSection);
        setContainedBinding(this.addRecipientSection);
        // Tags are cleared on each mapped view once it has been read from the tree, so that the
        // tag no longer carries layout data.
        this.cancel.setTag(null);
        this.mainContent.setTag(null);
        this.recyclerViewRewardSplitSection.setTag(null);
        this.rewardEarnedValue.setTag(null);
        this.splitMessage.setTag(null);
        setContainedBinding(this.splitTypeSection);
        setContainedBinding(this.swipeButton);
        this.userListSection.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        // The source ids given here must match the cases in _internalCallbackOnClick, or clicks
        // are dropped without any effect.
        mCallback4 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to set every view, including the click listeners, which are only
        // assigned when bit 0x2000 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flags to 0x2000 replaces any pending bits; every block in
                // executeBindings tests a mask that includes 0x2000, so all of them run on the
                // next pass.
                mDirtyFlags = 0x2000L;
        }
        // Nested bindings keep their own flags, so each one is invalidated separately to refresh
        // it as well.
        splitTypeSection.invalidateAll();
        addRecipientSection.invalidateAll();
        addRecipientButtonSection.invalidateAll();
        swipeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending bit on this binding is reported first; otherwise the answer depends on
            // whether any of the four nested bindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (splitTypeSection.hasPendingBindings()) {
            return true;
        }
        if (addRecipientSection.hasPendingBindings()) {
            return true;
        }
        if (addRecipientButtonSection.hasPendingBindings()) {
            return true;
        }
        if (swipeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare. A value of the wrong type fails
        // the cast with ClassCastException rather than returning false.
        boolean variableSet = true;
        if (BR.isAddRecipientButton == variableId) {
            setIsAddRecipientButton((java.lang.Boolean) variable);
        }
        else if (BR.warningMessage == variableId) {
            setWarningMessage((java.lang.String) variable);
        }
        else if (BR.rewardEarnedAmount == variableId) {
            setRewardEarnedAmount((java.lang.Long) variable);
        }
        else if (BR.shouldWarningMessageAppear == variableId) {
            setShouldWarningMessageAppear((java.lang.Boolean) variable);
        }
        else if (BR.gifUrlStr == variableId) {
            setGifUrlStr((java.lang.String) variable);
        }
        else if (BR.isSwipeUpButtonActivated == variableId) {
            setIsSwipeUpButtonActivated((java.lang.Boolean) variable);
        }
        else if (BR.isSwipeUpButtonDisable == variableId) {
            setIsSwipeUpButtonDisable((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners) variable);
        }
        else if (BR.userSplitListadapter == variableId) {
            setUserSplitListadapter((com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAddRecipientButton(@Nullable java.lang.Boolean IsAddRecipientButton) {
        // Every setter follows the same pattern: store the value, OR its own dirty bit in under
        // the lock, notify observers, and schedule a rebind. Several setters called in a row are
        // merged into one executeBindings pass.
        this.mIsAddRecipientButton = IsAddRecipientButton;
        synchronized(this) {
            // Bit 0x10 is tested together with 0x2000 by the mask 0x2010 in executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isAddRecipientButton);
        super.requestRebind();
    }
    @Override
    public void setWarningMessage(@Nullable java.lang.String WarningMessage) {
        this.mWarningMessage = WarningMessage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.warningMessage);
        super.requestRebind();
    }
    @Override
    public void setRewardEarnedAmount(@Nullable java.lang.Long RewardEarnedAmount) {
        this.mRewardEarnedAmount = RewardEarnedAmount;
        synchronized(this) {
            // For example, setRewardEarnedAmount(250L) sets 0x40; the next pass matches the mask
            // 0x2040 and sets the text to "250".
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.rewardEarnedAmount);
        super.requestRebind();
    }
    @Override
    public void setShouldWarningMessageAppear(@Nullable java.lang.Boolean ShouldWarningMessageAppear) {
        this.mShouldWarningMessageAppear = ShouldWarningMessageAppear;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.shouldWarningMessageAppear);
        super.requestRebind();
    }
    @Override
    public void setGifUrlStr(@Nullable java.lang.String GifUrlStr) {
        this.mGifUrlStr = GifUrlStr;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.gifUrlStr);
        super.requestRebind();
    }
    @Override
    public void setIsSwipeUpButtonActivated(@Nullable java.lang.Boolean IsSwipeUpButtonActivated) {
        this.mIsSwipeUpButtonActivated = IsSwipeUpButtonActivated;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.isSwipeUpButtonActivated);
        super.requestRebind();
    }
    @Override
    public void setIsSwipeUpButtonDisable(@Nullable java.lang.Boolean IsSwipeUpButtonDisable) {
        this.mIsSwipeUpButtonDisable = IsSwipeUpButtonDisable;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.isSwipeUpButtonDisable);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners ClickListener) {
        // Bit 0x800 is tested by no block in executeBindings, because the click callbacks read
        // mClickListener at click time, so a new listener takes effect without any rebind.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setUserSplitListadapter(@Nullable com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecyclerViewAdapter UserSplitListadapter) {
        this.mUserSplitListadapter = UserSplitListadapter;
        synchronized(this) {
            // Bits 0x1000 and 0x2000 together form the mask 0x3000 that reassigns the RecyclerView
            // adapter.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.userSplitListadapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down so that the four nested bindings observe LiveData
        // against the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        splitTypeSection.setLifecycleOwner(lifecycleOwner);
        addRecipientSection.setLifecycleOwner(lifecycleOwner);
        addRecipientButtonSection.setLifecycleOwner(lifecycleOwner);
        swipeButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index of the included binding as registered for this binding; ids
        // outside 0 to 3 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAddRecipientSection((com.vc.voco.databinding.ItemAddRecipientSectionBinding) object, fieldId);
            case 1 :
                return onChangeAddRecipientButtonSection((com.vc.voco.databinding.ItemAddRecipientYellowButtonBinding) object, fieldId);
            case 2 :
                return onChangeSplitTypeSection((com.vc.voco.databinding.ItemSplitTypeBinding) object, fieldId);
            case 3 :
                return onChangeSwipeButton((com.vc.voco.databinding.ItemSwipeButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddRecipientSection(com.vc.voco.databinding.ItemAddRecipientSectionBinding AddRecipientSection, int fieldId) {
        // Only field id 0, meaning the whole nested binding changed, marks a bit; any other field
        // id returns false and triggers no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddRecipientButtonSection(com.vc.voco.databinding.ItemAddRecipientYellowButtonBinding AddRecipientButtonSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSplitTypeSection(com.vc.voco.databinding.ItemSplitTypeBinding SplitTypeSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwipeButton(com.vc.voco.databinding.ItemSwipeButtonBinding SwipeButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass marks bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that each block works with one consistent snapshot,
        // even if a setter replaces a field during the pass.
        java.lang.Boolean isAddRecipientButton = mIsAddRecipientButton;
        java.lang.String warningMessage = mWarningMessage;
        java.lang.Long rewardEarnedAmount = mRewardEarnedAmount;
        java.lang.Boolean shouldWarningMessageAppear = mShouldWarningMessageAppear;
        java.lang.String gifUrlStr = mGifUrlStr;
        java.lang.Boolean isSwipeUpButtonActivated = mIsSwipeUpButtonActivated;
        java.lang.Boolean isSwipeUpButtonDisable = mIsSwipeUpButtonDisable;
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners clickListener = mClickListener;
        com.vc.voco.features.rewardSplitting.adapters.SplitRewardRecyclerViewAdapter userSplitListadapter = mUserSplitListadapter;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAddRecipientButton = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsAddRecipientButtonViewGoneViewVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisable = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisableBooleanFalse = null;
        java.lang.String rewardEarnedAmountJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShouldWarningMessageAppear = false;
        int androidxDatabindingViewDataBindingSafeUnboxShouldWarningMessageAppearViewGoneViewVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonActivated = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonActivatedViewGoneViewVisible = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisableRootIsEnabled = false;

        if ((dirtyFlags & 0x2010L) != 0) {

                // safeUnbox turns a null Boolean into false, so a null isAddRecipientButton hides
                // the button section.
                androidxDatabindingViewDataBindingSafeUnboxIsAddRecipientButton = androidx.databinding.ViewDataBinding.safeUnbox(isAddRecipientButton);
            if((dirtyFlags & 0x2010L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsAddRecipientButton) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // visible only when the add-recipient button is requested
                androidxDatabindingViewDataBindingSafeUnboxIsAddRecipientButtonViewGoneViewVisible = androidxDatabindingViewDataBindingSafeUnboxIsAddRecipientButton ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2040L) != 0) {

                // A null amount leaves the text as null, which clears the reward value view
                // instead of showing "null".
                if (rewardEarnedAmount != null) {
                    // read rewardEarnedAmount.toString()
                    rewardEarnedAmountJavaLangObjectNull = rewardEarnedAmount.toString();
                }
        }
        if ((dirtyFlags & 0x2080L) != 0) {

                // A null shouldWarningMessageAppear unboxes to false, so the split message is
                // GONE; only true makes it VISIBLE.
                androidxDatabindingViewDataBindingSafeUnboxShouldWarningMessageAppear = androidx.databinding.ViewDataBinding.safeUnbox(shouldWarningMessageAppear);
            if((dirtyFlags & 0x2080L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShouldWarningMessageAppear) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                androidxDatabindingViewDataBindingSafeUnboxShouldWarningMessageAppearViewGoneViewVisible = androidxDatabindingViewDataBindingSafeUnboxShouldWarningMessageAppear ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2200L) != 0) {

                // The activated flag controls the GIF view's visibility and not the swipe button;
                // for example, false or null gives GONE.
                androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonActivated = androidx.databinding.ViewDataBinding.safeUnbox(isSwipeUpButtonActivated);
            if((dirtyFlags & 0x2200L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonActivated) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonActivatedViewGoneViewVisible = androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonActivated ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x2400L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSwipeUpButtonDisable)
                androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisable = androidx.databinding.ViewDataBinding.safeUnbox(isSwipeUpButtonDisable);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(isSwipeUpButtonDisable)
                androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisableBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisable;
                androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisableRootIsEnabled = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisableBooleanFalse);
        }

        if ((dirtyFlags & 0x2010L) != 0) {

            this.addRecipientButtonSection.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsAddRecipientButtonViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x2040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardEarnedValue, rewardEarnedAmountJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x2000L) != 0) {

            // The click listeners are set only on a full refresh, because the listener objects are
            // created once and never change.
            this.cancel.setOnClickListener(mCallback4);
            this.swipeButton.getRoot().setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // The adapter is set only when its own bit or a full refresh is pending, which avoids
            // resetting the list on every rebind.
            this.recyclerViewRewardSplitSection.setAdapter(userSplitListadapter);
        }
        if ((dirtyFlags & 0x2020L) != 0) {

            // The text and the visibility of splitMessage come from separate variables and bits,
            // so each one can change without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splitMessage, warningMessage);
        }
        if ((dirtyFlags & 0x2080L) != 0) {

            this.splitMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShouldWarningMessageAppearViewGoneViewVisible);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

            this.swipeButton.getRoot().setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonDisableRootIsEnabled);
        }
        if ((dirtyFlags & 0x2100L) != 0) {

            // The GIF source and the visibility of videoView are updated independently, under bits
            // 0x100 and 0x200.
            com.vc.voco.core.extensions.BindingAdapterUtility.bindGifUrl(this.videoView, gifUrlStr);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            this.videoView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSwipeUpButtonActivatedViewGoneViewVisible);
        }
        // The nested bindings are executed after this binding's own views, and each one applies
        // only its own pending changes.
        executeBindingsOn(splitTypeSection);
        executeBindingsOn(addRecipientSection);
        executeBindingsOn(addRecipientButtonSection);
        executeBindingsOn(swipeButton);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;
        // The listener is read into a local once, so the null check and the call use the same
        // reference even if setClickListener runs at the same time.
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners clickListener1 = mClickListener;
        boolean clickListener1JavaLangObjectNull = false;



        // Source id 1 is the cancel text and id 2 is the swipe button; any other id does nothing,
        // and so does a null listener.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onCancel();
                }
                break;
            }
            case 2: {
                // clickListener != null
                clickListener1JavaLangObjectNull = (clickListener1) != (null);
                if (clickListener1JavaLangObjectNull) {

                    clickListener1.onSplitUpSwipe();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
