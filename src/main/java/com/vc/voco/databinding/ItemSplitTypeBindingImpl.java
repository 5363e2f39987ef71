/*
 * Styles the two split-type buttons from the isEvenSplit flag and routes their clicks to the bound
 * listener. Each setter records a value, raises a dirty bit (0x1 for isEvenSplit, 0x2 for
 * itemClickListener, 0x4 for a full invalidate) and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock. It restyles both buttons when 0x1 or 0x4 is set and
 * attaches the click callbacks when 0x4 is set. Clicks come back through _internalCallbackOnClick,
 * which reads the listener field at click time.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class ItemSplitTypeBindingImpl extends ItemSplitTypeBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the three slots are filled only from bound views: the root at 0,
        // evenSplit at 1 and customSplit at 2, matching the casts in the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This click callback is built with source id 1 and attached to evenSplit, while mCallback26
     * uses id 2 and is attached to customSplit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // status bits
    private long mDirtyFlags = -1L;

    public ItemSplitTypeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSplitTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.customSplit.setTag(null);
        this.evenSplit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet it covers both blocks of executeBindings: the 0x5 mask
                // picks it up for styling and the 0x4 test picks it up for listeners.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)   {
        boolean variableSet = true;
        // BR.isEvenSplit and BR.itemClickListener are the two variables. Any other id returns false so the caller
        // knows the variable is not part of this layout. A value of the wrong type throws
        // ClassCastException.
        if (BR.isEvenSplit == variableId) {
            setIsEvenSplit((Boolean) variable);
        }
        else if (BR.itemClickListener == variableId) {
            setItemClickListener((com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEvenSplit(@Nullable Boolean IsEvenSplit) {
        this.mIsEvenSplit = IsEvenSplit;
        // The bit is raised under the lock before requestRebind, so the pass that this request
        // schedules sees the change.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the isEvenSplit property are told it changed, separately from the view
        // update that the rebind performs.
        notifyPropertyChanged(BR.isEvenSplit);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        // Raising 0x2 requests a pass, but no block in executeBindings tests that bit alone, so no
        // view changes and the new listener is picked up at the next click.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClickListener);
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
            // Copying and clearing the bits in one locked step means a setter that runs during the
            // pass raises fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one value of each
        // even if a setter runs meanwhile.
        java.lang.Boolean isEvenSplit = mIsEvenSplit;
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners itemClickListener = mItemClickListener;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsEvenSplit = false;
        int colorCustome = 0;
        android.graphics.drawable.Drawable customSplitAndroidBackground = null;
        android.graphics.drawable.Drawable evenSplitAndroidBackground = null;
        int colorCustome1 = 0;

        // 0x5 means bit 0x1 (isEvenSplit changed) or bit 0x4 (full invalidate).
        if((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag styles the buttons the
            // same way as false.
            androidxDatabindingViewDataBindingSafeUnboxIsEvenSplit = androidx.databinding.ViewDataBinding.safeUnbox(isEvenSplit);

            // When true, customSplit gets lightTextBlack50Opaque text and evenSplit gets white.
            // For false or null the two colours swap.
            if(androidxDatabindingViewDataBindingSafeUnboxIsEvenSplit) {
                    // read isEvenSplit ? @color/lightTextBlack50Opaque : @color/white
                colorCustome = androidx.databinding.ViewDataBinding.getColorFromResource(customSplit, R.color.lightTextBlack50Opaque);
                    // read isEvenSplit ? @color/white : @color/lightTextBlack50Opaque
                colorCustome1 = androidx.databinding.ViewDataBinding.getColorFromResource(evenSplit, R.color.white);
            }
            else {
                    // read isEvenSplit ? @color/lightTextBlack50Opaque : @color/white
                colorCustome = androidx.databinding.ViewDataBinding.getColorFromResource(customSplit, R.color.white);
                    // read isEvenSplit ? @color/white : @color/lightTextBlack50Opaque
                colorCustome1 = androidx.databinding.ViewDataBinding.getColorFromResource(evenSplit, R.color.lightTextBlack50Opaque);
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsEvenSplit) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |=0x100L;
                    dirtyFlags |= 0x400L;
                }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }
                // read isEvenSplit ? @drawable/ic_buttonbackground_color_3a363d_corner_36sdp : @drawable/ic_background_color_ebe7e3_corner_36dp
            evenSplitAndroidBackground = androidxDatabindingViewDataBindingSafeUnboxIsEvenSplit ? androidx.appcompat.content.res.AppCompatResources.getDrawable(evenSplit.getContext(), R.drawable.ic_buttonbackground_color_3a363d_corner_36sdp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(evenSplit.getContext(), R.drawable.ic_background_color_ebe7e3_corner_36dp);
                // read isEvenSplit ? @drawable/ic_background_color_ebe7e3_corner_36dp : @drawable/ic_buttonbackground_color_3a363d_corner_36sdp
            customSplitAndroidBackground = androidxDatabindingViewDataBindingSafeUnboxIsEvenSplit ? androidx.appcompat.content.res.AppCompatResources.getDrawable(customSplit.getContext(), R.drawable.ic_background_color_ebe7e3_corner_36dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(customSplit.getContext(), R.drawable.ic_buttonbackground_color_3a363d_corner_36sdp);
        }
        // With isEvenSplit true, evenSplit gets the ic_buttonbackground_color_3a363d_corner_36sdp
        // background and customSplit gets ic_background_color_ebe7e3_corner_36dp, and false swaps
        // them. These are applied only under the same 0x5 mask that computed them, so a pass
        // raised by 0x2 alone leaves the buttons untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.customSplit, customSplitAndroidBackground);
            this.customSplit.setTextColor(colorCustome);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.evenSplit, evenSplitAndroidBackground);
            this.evenSplit.setTextColor(colorCustome1);
        }
        // Listeners are attached only on a full invalidate, since the callback objects never
        // change and each one looks up mItemClickListener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.customSplit.setOnClickListener(mCallback26);
            this.evenSplit.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is mCallback25, the evenSplit button.
            case 1: {
                // localize variables for thread safety
                com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                // A null listener makes the click a no-op instead of throwing.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onEvenSplitClicked();
                }
                break;
            }
            // Source id 2 is mCallback26, the customSplit button, which calls onCustomSplitClicked
            // under the same null check.
            case 2: {
                // localize variables for thread safety
                com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onCustomSplitClicked();
                }
                break;
            }
        }
    }
}
