/*
 * Binds one contact row: it turns eight settable values into the text, visibility and alpha of the
 * row's views, and forwards a tap on the row to a contact view holder. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose inputs changed. invalidateAll sets bit
 * 0x100, which every mask in executeBindings contains, so the first pass sets every view.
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
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.ContactViewHolder;
import com.vc.voco.generated.callback.OnClickListener;

public class ItemContactViewBindingImpl extends ItemContactViewBinding implements OnClickListener.Listener {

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
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView7;
    // listeners
    private final View.OnClickListener mCallback19;

    public ItemContactViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 is the root, 1 is name, 2 is info, 6 is line, and 3, 4, 5
        // and 7 are the unnamed views kept in the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemContactViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (View) bindings[6]
            , (TextView) bindings[1]
            );
        this.info.setTag(null);
        this.line.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Must come after mCallback19 is assigned, because the pass it schedules installs that
        // listener on the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x100 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x100L;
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
        // Unknown ids return false. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.showName == variableId) {
            setShowName((Boolean) variable);
        }
        else if (BR.contactName == variableId) {
            setContactName((String) variable);
        }
        else if (BR.isChecked == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (BR.isValid == variableId) {
            setIsValid((Boolean) variable);
        }
        else if (BR.showNumber == variableId) {
            setShowNumber((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener(variable);
        }
        else if (BR.number == variableId) {
            setNumber((String) variable);
        }
        else if (BR.type == variableId) {
            setType((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows this pattern: store the value, set its own bit under the lock, notify
     * observers of the BR id, then request a rebind. The bit is what makes executeBindings touch
     * the dependent views.
     */
    @Override
    public void setShowName(@Nullable Boolean ShowName) {
        this.mShowName = ShowName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showName);
        super.requestRebind();
    }
    @Override
    public void setContactName(@Nullable String ContactName) {
        this.mContactName = ContactName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contactName);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isChecked);
        super.requestRebind();
    }
    @Override
    public void setIsValid(@Nullable Boolean IsValid) {
        this.mIsValid = IsValid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isValid);
        super.requestRebind();
    }
    @Override
    public void setShowNumber(@Nullable Boolean ShowNumber) {
        this.mShowNumber = ShowNumber;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showNumber);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable Object ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings contains 0x20, so a new listener updates no view; the tap
            // callback picks it up by reading mClickListener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }
    @Override
    public void setType(@Nullable String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        Object clickListener = mClickListener;
        // A null listener makes the tap a no-op. sourceId is ignored, since the root is the only
        // view using this callback.
        boolean hasClickListener = (clickListener) != (null);
        if (hasClickListener) {
            // Any non-null value that is not the manage-bookings holder is cast to the bookings
            // holder, so it must be one of those two types.
            if (clickListener instanceof com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.ContactViewHolder) ((com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.ContactViewHolder) clickListener).onClick();
            else ((com.vc.voco.features.bookings.views.adapters.viewholders.ContactViewHolder) clickListener).onClick();
        }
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
            // Taking and clearing the bits under the lock means a setter called during the pass
            // sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the whole pass works from one consistent set of
        // values.
        Boolean showName = mShowName;
        String contactName = mContactName;
        Boolean isChecked = mIsChecked;
        Boolean isValid = mIsValid;
        Boolean showNumber = mShowNumber;
        Object clickListener = mClickListener;
        String number = mNumber;
        String type = mType;
        // These defaults stay in place for any branch a pass skips. Each view update below is
        // guarded by the same mask as the value it writes, so a skipped default never reaches a
        // view.
        boolean safeUnboxShowName = false;
        boolean notShowName = false;
        int nameVisibility = 0;
        boolean safeUnboxIsChecked = false;
        float validAlpha = 0.0f;
        boolean safeUnboxShowNumber = false;
        int infoVisibility = 0;
        String numberAndType = null;
        boolean notShowNumber = false;
        int uncheckedVisibility = 0;
        int checkedVisibility = 0;
        int mboundView7Visibility = 0;
        int lineVisibility = 0;

        // Bits above 0x100 are set only within this pass and record which branch of a condition
        // was taken. The later showNumber block tests them so that it unboxes showNumber only when
        // a result depends on it.
        if ((dirtyFlags & 0x111L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset flag behaves as false
            // throughout.
            safeUnboxShowName = ViewDataBinding.safeUnbox(showName);
            if((dirtyFlags & 0x101L) != 0) {
                if(safeUnboxShowName) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            notShowName = !safeUnboxShowName;
            if((dirtyFlags & 0x111L) != 0) {
                if(notShowName) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x101L) != 0) {
                nameVisibility = ((notShowName) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x114L) != 0) {
            safeUnboxIsChecked = ViewDataBinding.safeUnbox(isChecked);
            // Bit 0x100000 marks the checked branch and 0x8000 the unchecked one. Both are in the
            // 0x908000 mask below, but only the unchecked branch also asks for notShowNumber.
            if(safeUnboxIsChecked) {
                    dirtyFlags |= 0x10000L | 0x100000L;
            }
            else {
                    dirtyFlags |= 0x8000L | 0x80000L;
            }
        }
        if ((dirtyFlags & 0x108L) != 0) {
            boolean safeUnboxIsValid = ViewDataBinding.safeUnbox(isValid);
            if(safeUnboxIsValid) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // Invalid rows are drawn at half opacity. For example, isValid null gives 0.5f, which
            // is applied to name, info and slots 3 and 5.
            validAlpha = ((safeUnboxIsValid) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0x110L) != 0) {
            safeUnboxShowNumber = ViewDataBinding.safeUnbox(showNumber);
            if(safeUnboxShowNumber) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
            infoVisibility = ((safeUnboxShowNumber) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // Plain concatenation with no separator: number "555" and type "Mobile" give
                // "555Mobile", and a null part appears as the text "null".
                numberAndType = (number) + (type);
        }
        // showNumber is only needed where isChecked is false or showName is true
        if ((dirtyFlags & 0x908000L) != 0) {
            // Unboxed again because the showNumber block above may have been skipped in this pass,
            // for example when only isChecked changed.
            safeUnboxShowNumber = ViewDataBinding.safeUnbox(showNumber);
            if((dirtyFlags & 0x110L) != 0) {
                if(safeUnboxShowNumber) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // notShowNumber is computed only when showName is true (0x800000) or the row is
            // unchecked (0x8000); in every other case the results below do not read it.
            if((dirtyFlags & 0x808000L) != 0) {
                notShowNumber = !safeUnboxShowNumber;
            }
        }
        if ((dirtyFlags & 0x114L) != 0) {
            // Slot 3 shows only for an unchecked row with showNumber true; slots 4 and 5 show only
            // for a checked row with showNumber true. For example, isChecked true and showNumber
            // true give hideUnchecked true and showChecked true, so slot 3 is GONE and slots 4 and
            // 5 are VISIBLE.
            boolean hideUnchecked = ((safeUnboxIsChecked) ? (true) : (notShowNumber));
            boolean showChecked = ((safeUnboxIsChecked) ? (safeUnboxShowNumber) : (false));
            if(hideUnchecked) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if(showChecked) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            uncheckedVisibility = ((hideUnchecked) ? (View.GONE) : (View.VISIBLE));
            checkedVisibility = ((showChecked) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // The divider shows only when showName and showNumber are both true, and slot 7 takes
            // the opposite state. For example, showName true and showNumber false give hideLine
            // true, so line is GONE and slot 7 is VISIBLE.
            boolean hideLine = ((notShowName) ? (true) : (notShowNumber));
            if(hideLine) {
                    dirtyFlags |= 0x400000L | 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x200000L | 0x8000000L;
            }
            mboundView7Visibility = ((hideLine) ? (View.VISIBLE) : (View.GONE));
            lineVisibility = ((hideLine) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.line.setVisibility(lineVisibility);
            this.mboundView7.setVisibility(mboundView7Visibility);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Set only on a full rebind, because the listener is read at tap time and later
            // setClickListener calls need no reassignment.
            this.mboundView0.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.mboundView3.setVisibility(uncheckedVisibility);
            this.mboundView4.setVisibility(checkedVisibility);
            this.mboundView5.setVisibility(checkedVisibility);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.info, numberAndType);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.info.setVisibility(infoVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // setAlpha is not called below API level 11, so rows there keep full opacity whatever
            // isValid holds.
            if (getBuildSdkInt() >= 11) {
                this.info.setAlpha(validAlpha);
                this.mboundView3.setAlpha(validAlpha);
                this.mboundView5.setAlpha(validAlpha);
                this.name.setAlpha(validAlpha);
            }
        }
        if ((dirtyFlags & 0x102L) != 0) {
            TextViewBindingAdapter.setText(this.name, contactName);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.name.setVisibility(nameVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showName
        flag 1 (0x2L): contactName
        flag 2 (0x4L): isChecked
        flag 3 (0x8L): isValid
        flag 4 (0x10L): showNumber
        flag 5 (0x20L): clickListener
        flag 6 (0x40L): number
        flag 7 (0x80L): type
        flag 8 (0x100L): null
    flag mapping end*/
}
