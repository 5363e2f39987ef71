/*
 * Binds one row of the reward-splitting list. A user name and a share string go into two text
 * views, three Boolean switches decide whether the minus, plus and remove buttons are enabled, and
 * a RewardSplittingViewHolder receives the button clicks. Each setter stores its value, ORs one
 * bit into mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. The three click wrappers are built
 * once in the constructor and call back into _internalCallbackOnClick with ids 1 to 3, which
 * forwards each click to whatever holder is set at that moment.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ItemUserSplitSectionBindingImpl extends ItemUserSplitSectionBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers are the indexes the private constructor casts: Me 1, minus 2, plus 3,
        // remove 4, splitValue 5, userName 6 and userSection 7. Slot 0 is left for the FrameLayout
        // root.
        sViewsWithIds.put(R.id.Me, 1);
        sViewsWithIds.put(R.id.minus, 2);
        sViewsWithIds.put(R.id.plus, 3);
        sViewsWithIds.put(R.id.remove, 4);
        sViewsWithIds.put(R.id.splitValue, 5);
        sViewsWithIds.put(R.id.userName, 6);
        sViewsWithIds.put(R.id.userSection, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemUserSplitSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUserSplitSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        // Each wrapper carries the source id that _internalCallbackOnClick switches on: 1 for
        // minus, 2 for plus and 3 for remove, matching the buttons that executeBindings attaches
        // them to.
        mCallback2 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.vc.voco.generated.callback.OnClickListener(this, 3);
        // This runs after the wrappers exist, and the 0x40 bit it raises is the only one that
        // makes executeBindings attach them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 6 is set, yet every block in executeBindings includes 0x40 in its mask,
                // so this one bit refreshes every view. For example, 0x40 & 0x44 is nonzero, so
                // the minus button's enabled state is reapplied.
                mDirtyFlags = 0x40L;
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
        // Routes each BR id to its typed setter; the casts throw ClassCastException when a value
        // of the wrong type is given for a known id.
        boolean variableSet = true;
        if (BR.userNameValue == variableId) {
            setUserNameValue((java.lang.String) variable);
        }
        else if (BR.userRewardShare == variableId) {
            setUserRewardShare((java.lang.String) variable);
        }
        else if (BR.isMinusDisabled == variableId) {
            setIsMinusDisabled((java.lang.Boolean) variable);
        }
        else if (BR.isPlusDisabled == variableId) {
            setIsPlusDisabled((java.lang.Boolean) variable);
        }
        else if (BR.isRemoveDisabled == variableId) {
            setIsRemoveDisabled((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingViewHolder) variable);
        }
        else {
            // For unknown ids nothing changes and the method reports false, so the caller can tell
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserNameValue(@Nullable java.lang.String UserNameValue) {
        this.mUserNameValue = UserNameValue;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a change made to another variable before
            // the next executeBindings is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change first; requestRebind then schedules
        // executeBindings to apply the new value.
        notifyPropertyChanged(BR.userNameValue);
        super.requestRebind();
    }
    public void setUserRewardShare(@Nullable java.lang.String UserRewardShare) {
        this.mUserRewardShare = UserRewardShare;
        synchronized(this) {
            // Bit 0x2 appears only in the 0x42 mask, so a new share refreshes splitValue and
            // nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.userRewardShare);
        super.requestRebind();
    }
    public void setIsMinusDisabled(@Nullable java.lang.Boolean IsMinusDisabled) {
        this.mIsMinusDisabled = IsMinusDisabled;
        synchronized(this) {
            // Bit 0x4 is tested only by the minus button's 0x44 block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isMinusDisabled);
        super.requestRebind();
    }
    public void setIsPlusDisabled(@Nullable java.lang.Boolean IsPlusDisabled) {
        this.mIsPlusDisabled = IsPlusDisabled;
        synchronized(this) {
            // Bit 0x8 reaches only the plus button, through the 0x48 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isPlusDisabled);
        super.requestRebind();
    }
    public void setIsRemoveDisabled(@Nullable java.lang.Boolean IsRemoveDisabled) {
        this.mIsRemoveDisabled = IsRemoveDisabled;
        synchronized(this) {
            // Bit 0x10 reaches only the remove button, through the 0x50 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isRemoveDisabled);
        super.requestRebind();
    }
    public void setClickListener(@Nullable com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingViewHolder ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No block in executeBindings tests 0x20, so this rebind changes no view. The new
            // holder still takes effect because _internalCallbackOnClick reads mClickListener at
            // click time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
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
            // Taking and zeroing the bits in one locked step means a setter running afterwards
            // raises fresh bits for the next pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        java.lang.String userNameValue = mUserNameValue;
        java.lang.String userRewardShare = mUserRewardShare;
        java.lang.Boolean isMinusDisabled = mIsMinusDisabled;
        java.lang.Boolean isPlusDisabled = mIsPlusDisabled;
        java.lang.Boolean isRemoveDisabled = mIsRemoveDisabled;
        com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingViewHolder clickListener = mClickListener;

        // safeUnbox turns a null Boolean into false, so a null isMinusDisabled leaves minus
        // enabled. With isMinusDisabled true and flags 0x4, 0x4 & 0x44 is nonzero and
        // setEnabled(false) runs.
        if ((dirtyFlags & 0x44L) != 0) {
            // api target 1

            this.minus.setEnabled(!androidx.databinding.ViewDataBinding.safeUnbox(isMinusDisabled));
        }
        // The listeners never change after construction, so they are attached only when the
        // full-refresh bit 0x40 is present.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.minus.setOnClickListener(mCallback1);
            this.plus.setOnClickListener(mCallback2);
            this.remove.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            this.plus.setEnabled(!androidx.databinding.ViewDataBinding.safeUnbox(isPlusDisabled));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // api target 1

            this.remove.setEnabled(!androidx.databinding.ViewDataBinding.safeUnbox(isRemoveDisabled));
        }
        // Refreshes splitValue when the share changed (0x2) or on a full refresh (0x40); userName
        // below follows the same rule with bit 0x1.
        if ((dirtyFlags & 0x42L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splitValue, userRewardShare);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each wrapper in the constructor; an id outside 1 to 3
        // matches no case and nothing happens.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingViewHolder clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // A click before setClickListener is called, or after it was set to null, does
                // nothing; the same guard covers the plus and remove cases below.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onDecrease();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingViewHolder clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onIncrease();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingViewHolder clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onRemove();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userNameValue
        flag 1 (0x2L): userRewardShare
        flag 2 (0x4L): isMinusDisabled
        flag 3 (0x8L): isPlusDisabled
        flag 4 (0x10L): isRemoveDisabled
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): null
    flag mapping end*/
}
