/*
 * Binds the add-recipient row to five variables: a disable flag, the remaining amount text, a
 * remaining-is-zero flag, a remove flag and a click-listener holder. Each setter stores its value,
 * ORs one bit into mDirtyFlags under the instance lock and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views tied to the bits that are set. The
 * constructor ends with invalidateAll, whose bit 0x20 makes the first pass write every view and
 * attach the icon's listener. Taps on either the clickable section or the icon come back through
 * _internalCallbackOnClick and end in the same onAddRecipient call.
 */
package com.vc.voco.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.vc.voco.BR;
import com.vc.voco.R;
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel;

/**
 * Implements the callback Listener so the two OnClickListener objects built in the constructor can
 * report taps back here with their source ids 1 and 2.
 */
public class ItemAddRecipientSectionBindingImpl extends ItemAddRecipientSectionBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null: this layout has no included layouts and no views found by id alone, so
        // mapBindings places all six views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAddRecipientSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns six slots; the casts in the private
        // constructor must match the view type at each index or construction throws
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAddRecipientSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so the
        // views carry no binding tag after setup.
        this.addRecipientIcon.setTag(null);
        this.addrecipientClickableSection.setTag(null);
        this.addrecipientSection.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.remainingAmount.setTag(null);
        this.remainingText.setTag(null);
        // Links the root view to this binding so DataBindingUtil can look the binding up again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        // Source id 1 (mCallback23) is attached to the clickable section and id 2 to the icon; the
        // switch in _internalCallbackOnClick keys on these same ids.
        mCallback24 = new com.vc.voco.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing 0x20 marks everything stale; every mask tested in
                // executeBindings (0x21, 0x22, 0x24, 0x28, 0x20) includes this bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the next executeBindings clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes no state; a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isAddRecipientDisable == variableId) {
            setIsAddRecipientDisable((java.lang.Boolean) variable);
        }
        else if (BR.remainingValue == variableId) {
            setRemainingValue((java.lang.String) variable);
        }
        else if (BR.isRemainingZero == variableId) {
            setIsRemainingZero((java.lang.Boolean) variable);
        }
        else if (BR.isAddRecipientRemove == variableId) {
            setIsAddRecipientRemove((java.lang.Boolean) variable);
        }
        else if (BR.addRecipientClickListener == variableId) {
            setAddRecipientClickListener((com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAddRecipientDisable(@Nullable java.lang.Boolean IsAddRecipientDisable) {
        // The field is written before the lock is taken; bit 0x1 makes the next pass redo the icon
        // background, enabled state, section click handling and label color.
        this.mIsAddRecipientDisable = IsAddRecipientDisable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAddRecipientDisable);
        super.requestRebind();
    }
    @Override
    public void setRemainingValue(@Nullable java.lang.String RemainingValue) {
        // Bit 0x2 only refreshes the remainingAmount text.
        this.mRemainingValue = RemainingValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.remainingValue);
        super.requestRebind();
    }
    @Override
    public void setIsRemainingZero(@Nullable java.lang.Boolean IsRemainingZero) {
        // Bit 0x4 recolors both remainingAmount and remainingText.
        this.mIsRemainingZero = IsRemainingZero;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isRemainingZero);
        super.requestRebind();
    }
    @Override
    public void setIsAddRecipientRemove(@Nullable java.lang.Boolean IsAddRecipientRemove) {
        // Bit 0x8 only toggles the clickable section's visibility.
        this.mIsAddRecipientRemove = IsAddRecipientRemove;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isAddRecipientRemove);
        super.requestRebind();
    }
    @Override
    public void setAddRecipientClickListener(@Nullable com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners AddRecipientClickListener) {
        // Bit 0x10 is tested by no block in executeBindings; the click handler reads this field at
        // tap time, so a new listener takes effect on the next tap without any view update.
        this.mAddRecipientClickListener = AddRecipientClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.addRecipientClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock and the fields read into locals, so a setter
        // that runs during this pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAddRecipientDisable = mIsAddRecipientDisable;
        java.lang.String remainingValue = mRemainingValue;
        java.lang.Boolean isRemainingZero = mIsRemainingZero;
        java.lang.Boolean isAddRecipientRemove = mIsAddRecipientRemove;
        com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel.RewardSplitClickListeners addRecipientClickListener = mAddRecipientClickListener;

        boolean notIsAddRecipientDisable = false;
        Drawable addRecipientIconBackground = null;
        int mboundView3TextColor = 0;
        java.lang.String remainingValueString = null;
        int remainingAmountTextColor = 0;
        int remainingTextTextColor = 0;
        int addrecipientClickableSectionVisibility = 0;

        // safeUnbox turns null into false, so an unset disable flag gives the black icon, the
        // plain label color and an enabled, clickable section.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean isAddRecipientDisableUnboxed = ViewDataBinding.safeUnbox(isAddRecipientDisable);
            if ((dirtyFlags & 0x21L) != 0) {
                if (isAddRecipientDisableUnboxed) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            // read isAddRecipientDisable ? @drawable/ic_add_recipient_light_grey : @drawable/ic_add_recipient_black
            addRecipientIconBackground = AppCompatResources.getDrawable(addRecipientIcon.getContext(), isAddRecipientDisableUnboxed ? R.drawable.ic_add_recipient_light_grey : R.drawable.ic_add_recipient_black);
            // read isAddRecipientDisable ? @color/lightTextBlack50Opaque : @color/lightTextBlack
            mboundView3TextColor = isAddRecipientDisableUnboxed ? getColorFromResource(mboundView3, R.color.lightTextBlack50Opaque) : getColorFromResource(mboundView3, R.color.lightTextBlack);
            // read !isAddRecipientDisable
            notIsAddRecipientDisable = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!isAddRecipientDisableUnboxed));
        }
        // A null value passes through as null; any string is handed to setText unchanged.
        if ((dirtyFlags & 0x22L) != 0) {
            // read remainingValue != null ? remainingValue.toString() : null
            remainingValueString = (remainingValue != null) ? remainingValue.toString() : null;
        }
        // With the same null-as-false rule, a null or false isRemainingZero colors both remaining
        // views lightRed, and true colors them lightTextBlack50Opaque.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean isRemainingZeroUnboxed = ViewDataBinding.safeUnbox(isRemainingZero);
            if ((dirtyFlags & 0x24L) != 0) {
                if (isRemainingZeroUnboxed) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            // read isRemainingZero ? @color/lightTextBlack50Opaque : @color/lightRed
            remainingAmountTextColor = isRemainingZeroUnboxed ? getColorFromResource(remainingAmount, R.color.lightTextBlack50Opaque) : getColorFromResource(remainingAmount, R.color.lightRed);
            remainingTextTextColor = isRemainingZeroUnboxed ? getColorFromResource(remainingText, R.color.lightTextBlack50Opaque) : getColorFromResource(remainingText, R.color.lightRed);
        }
        // True gives VISIBLE; false or null gives GONE, which also takes the section out of the
        // layout.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean isAddRecipientRemoveUnboxed = ViewDataBinding.safeUnbox(isAddRecipientRemove);
            if ((dirtyFlags & 0x28L) != 0) {
                if (isAddRecipientRemoveUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read isAddRecipientRemove ? View.VISIBLE : View.GONE
            addrecipientClickableSectionVisibility = isAddRecipientRemoveUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // setOnClick attaches mCallback23 and sets clickable to the inverted disable flag, so a
        // disabled row ignores taps on the section while the icon is switched off through
        // setEnabled.
        if ((dirtyFlags & 0x21L) != 0) {
            this.addRecipientIcon.setEnabled(notIsAddRecipientDisable);
            ViewBindingAdapter.setBackground(this.addRecipientIcon, addRecipientIconBackground);
            ViewBindingAdapter.setOnClick(this.addrecipientClickableSection, mCallback23, notIsAddRecipientDisable);
            this.mboundView3.setTextColor(mboundView3TextColor);
        }
        // The icon's listener object never changes, so it is attached only on a full-invalidate
        // pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.addRecipientIcon.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.addrecipientClickableSection.setVisibility(addrecipientClickableSectionVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Example: setRemainingValue("5") sets 0x2, so the next pass runs only this block and
            // the 0x22 compute block, leaving colors, icon and visibility as they were.
            TextViewBindingAdapter.setText(this.remainingAmount, remainingValueString);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.remainingAmount.setTextColor(remainingAmountTextColor);
            this.remainingText.setTextColor(remainingTextTextColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids call onAddRecipient, so a tap on the section and a tap on the icon act
        // the same; a null listener turns either tap into a no-op.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                RewardSplitViewModel.RewardSplitClickListeners addRecipientClickListener = mAddRecipientClickListener;
                if (addRecipientClickListener != null) {
                    addRecipientClickListener.onAddRecipient();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                RewardSplitViewModel.RewardSplitClickListeners addRecipientClickListener = mAddRecipientClickListener;
                if (addRecipientClickListener != null) {
                    addRecipientClickListener.onAddRecipient();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is never a field change to
        // react to.
        return false;
    }
    // callback impls
    private final com.vc.voco.generated.callback.OnClickListener mCallback23;
    private final com.vc.voco.generated.callback.OnClickListener mCallback24;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAddRecipientDisable
        flag 1 (0x2L): remainingValue
        flag 2 (0x4L): isRemainingZero
        flag 3 (0x8L): isAddRecipientRemove
        flag 4 (0x10L): addRecipientClickListener
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
