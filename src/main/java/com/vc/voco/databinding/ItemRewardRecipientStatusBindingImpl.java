/*
 * Concrete binding for item_reward_recipient_status. It maps eight slots from the root, owns a
 * nested ItemSplitCompleteBinding, and tracks changed values as bits in mDirtyFlags. Setters set a
 * bit and request a rebind; executeBindings snapshots and clears the bits and applies only the
 * affected text and visibility. It then always runs the nested binding's pending work. The nested
 * binding is registered as local field 0, so its changes come back through onFieldChange.
 * invalidateAll, lifecycle owner and pending checks are forwarded to it as well. Clicks on message
 * reach the click listener's onMessage.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ItemRewardRecipientStatusBindingImpl extends ItemRewardRecipientStatusBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 (statusSection) contains an include of item_split_complete, whose binding is
        // placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"item_split_complete"},
            new int[] {7},
            new int[] {R.layout.item_split_complete});
        // No view is looked up by id alone; every mapped view is tagged.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field; its visibility follows isLastItem.
     */
    @NonNull
    private final android.view.View mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public ItemRewardRecipientStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRewardRecipientStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field 0 for the nested binding, which onFieldChange
        // switches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (com.vc.voco.databinding.ItemSplitCompleteBinding) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.completeStatus.setTag(null);
        // Registers the nested binding so it is tied to this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.completeStatusSection);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.message.setTag(null);
        this.status.setTag(null);
        this.statusSection.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings, so it refreshes all views; the
                // nested binding is invalidated too, because its own bits are separate.
                mDirtyFlags = 0x80L;
        }
        completeStatusSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the nested binding also counts, so callers waiting on this binding
        // also wait for the included section.
        if (completeStatusSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLastItem == variableId) {
            setIsLastItem((java.lang.Boolean) variable);
        }
        else if (BR.isCompleteStatus == variableId) {
            setIsCompleteStatus((java.lang.Boolean) variable);
        }
        else if (BR.userRewardShare == variableId) {
            setUserRewardShare((java.lang.Long) variable);
        }
        else if (BR.statusPlusReward == variableId) {
            setStatusPlusReward((java.lang.String) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingRecipientStatusViewHolder) variable);
        }
        else if (BR.userNameValue == variableId) {
            setUserNameValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLastItem(@Nullable java.lang.Boolean IsLastItem) {
        this.mIsLastItem = IsLastItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLastItem);
        super.requestRebind();
    }
    @Override
    public void setIsCompleteStatus(@Nullable java.lang.Boolean IsCompleteStatus) {
        this.mIsCompleteStatus = IsCompleteStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCompleteStatus);
        super.requestRebind();
    }
    /**
     * Stores the value only: it sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings never reads it.
     */
    @Override
    public void setUserRewardShare(@Nullable java.lang.Long UserRewardShare) {
        this.mUserRewardShare = UserRewardShare;
    }
    @Override
    public void setStatusPlusReward(@Nullable java.lang.String StatusPlusReward) {
        this.mStatusPlusReward = StatusPlusReward;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.statusPlusReward);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingRecipientStatusViewHolder ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setUserNameValue(@Nullable java.lang.String UserNameValue) {
        this.mUserNameValue = UserNameValue;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.userNameValue);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.completeStatusSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested completeStatusSection binding.
        switch (localFieldId) {
            case 0 :
                return onChangeCompleteStatusSection((com.vc.voco.databinding.ItemSplitCompleteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompleteStatusSection(com.vc.voco.databinding.ItemSplitCompleteBinding CompleteStatusSection, int fieldId) {
        // 0 is the id for "all properties changed"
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setter racing with this pass leaves its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLastItem = mIsLastItem;
        java.lang.Boolean isCompleteStatus = mIsCompleteStatus;
        java.lang.String statusPlusReward = mStatusPlusReward;
        com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingRecipientStatusViewHolder clickListener = mClickListener;
        java.lang.String userNameValue = mUserNameValue;
        int isLastItemViewINVISIBLEVISIBLE = 0;
        int isCompleteStatusViewVISIBLEGONE = 0;
        boolean isCompleteStatusBooleanFalse = false;
        int isCompleteStatusViewGONEVISIBLE = 0;

        // 0x82 is isLastItem (0x2) or full refresh; when isLastItem is null the value stays 0,
        // which equals View.VISIBLE.
        if ((dirtyFlags & 0x82L) != 0) {

                if(androidx.databinding.ViewDataBinding.safeUnbox(isLastItem)) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                // For example, true gives INVISIBLE, which keeps the view's space in the layout,
                // while false gives VISIBLE.
                if (isLastItem != null) {
                    // read isLastItem ? View.INVISIBLE : View.VISIBLE
                    isLastItemViewINVISIBLEVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isLastItem)?android.view.View.INVISIBLE:android.view.View.VISIBLE;
                }
        }
        // 0x84 is isCompleteStatus (0x4) or full refresh; safeUnbox turns null into false, and the
        // branch bits set here are not read again in this method.
        if ((dirtyFlags & 0x84L) != 0) {

                if(androidx.databinding.ViewDataBinding.safeUnbox(isCompleteStatus)) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // read isCompleteStatus ? View.VISIBLE : View.GONE
                isCompleteStatusViewVISIBLEGONE = androidx.databinding.ViewDataBinding.safeUnbox(isCompleteStatus)?android.view.View.VISIBLE:android.view.View.GONE;
                // read !isCompleteStatus
                isCompleteStatusBooleanFalse = !androidx.databinding.ViewDataBinding.safeUnbox(isCompleteStatus);
                if((dirtyFlags & 0x84L) != 0) {
                    if(isCompleteStatusBooleanFalse) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read isCompleteStatus ? View.GONE : View.VISIBLE
                isCompleteStatusViewGONEVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(isCompleteStatus)?android.view.View.GONE:android.view.View.VISIBLE;
        }
        // True shows completeStatus and the nested section and hides message and status; false or
        // null does the reverse, so exactly one of the two groups is visible.
        if ((dirtyFlags & 0x84L) != 0) {

            this.completeStatus.setVisibility(isCompleteStatusViewVISIBLEGONE);
            this.completeStatusSection.getRoot().setVisibility(isCompleteStatusViewVISIBLEGONE);
            this.message.setVisibility(isCompleteStatusViewGONEVISIBLE);
            this.status.setVisibility(isCompleteStatusViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.mboundView6.setVisibility(isLastItemViewINVISIBLEVISIBLE);
        }
        // mCallback32 never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.message.setOnClickListener(mCallback32);
        }
        // 0x90 is statusPlusReward (0x10) or full refresh.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusPlusReward);
        }
        // 0xc0 is userNameValue (0x40) or full refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameValue);
        }
        // Runs on every pass, after this binding's own views, so the nested section applies
        // whatever it has pending.
        executeBindingsOn(completeStatusSection);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingRecipientStatusViewHolder clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // The listener is read at click time; if none is set, the click is ignored, and sourceId
        // is unused because only one callback exists.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onMessage();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): completeStatusSection
        flag 1 (0x2L): isLastItem
        flag 2 (0x4L): isCompleteStatus
        flag 4 (0x10L): statusPlusReward
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): userNameValue
        flag 7 (0x80L): null
        flag 8 (0x100L): isCompleteStatus false
        flag 9 (0x200L): isCompleteStatus true
        flag 10 (0x400L): isLastItem false
        flag 11 (0x800L): isLastItem true
        flag 12 (0x1000L): !isCompleteStatus false
        flag 13 (0x2000L): !isCompleteStatus true
    flag mapping end*/
}
