/*
 * Pushes six calendar-date variables onto the item's views and forwards clicks on the root to the
 * view holder. Each setter except setMonth stores its value, ORs a distinct bit into mDirtyFlags,
 * notifies observers and requests a rebind. The bits are isSelected 0x1, isEnabled 0x2, date 0x4,
 * view holder 0x8 and showToday 0x20, while invalidateAll sets 0x40 for a full pass.
 * executeBindings takes a snapshot of the flags, clears them, and updates only the views whose
 * bits are set. Clicks go through mCallback44 into _internalCallbackOnClick, which reads the
 * holder at click time.
 */
package com.vc.voco.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.BR;
import com.vc.voco.features.search.views.adapters.viewholders.CalendarDateViewHolder;

public class ItemCalendarDateBindingImpl extends ItemCalendarDateBinding implements com.vc.voco.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table is given, so mapBindings finds the three bound views without one.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback44;

    public ItemCalendarDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 is day and 2 is the second TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCalendarDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.day.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.vc.voco.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x40. Every mask tested in executeBindings (0x41, 0x42, 0x44, 0x60,
                // 0x40) includes that bit, so a full invalidation refreshes every view and
                // attaches the listener.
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
        boolean variableSet = true;
        if (BR.isSelected == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (BR.isEnabled == variableId) {
            setIsEnabled((Boolean) variable);
        }
        else if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.calendarDateViewHolder == variableId) {
            setCalendarDateViewHolder((CalendarDateViewHolder) variable);
        }
        else if (BR.month == variableId) {
            setMonth((Integer) variable);
        }
        else if (BR.showToday == variableId) {
            setShowToday((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEnabled);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String Date) {
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public void setCalendarDateViewHolder(@Nullable CalendarDateViewHolder CalendarDateViewHolder) {
        this.mCalendarDateViewHolder = CalendarDateViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.calendarDateViewHolder);
        super.requestRebind();
    }
    @Override
    public void setMonth(int Month) {
        // Only stores the value: it sets no dirty bit, sends no notification and requests no
        // rebind. executeBindings never reads mMonth, so the value is visible only through
        // getMonth.
        this.mMonth = Month;
    }
    @Override
    public void setShowToday(@Nullable Boolean ShowToday) {
        this.mShowToday = ShowToday;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showToday);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass then
        // sets a fresh bit for the next pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep each value consistent for the whole pass even if a setter runs
        // concurrently.
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean isEnabled = mIsEnabled;
        java.lang.String date = mDate;
        com.vc.voco.features.search.views.adapters.viewholders.CalendarDateViewHolder calendarDateViewHolder = mCalendarDateViewHolder;
        java.lang.Boolean showToday = mShowToday;
        boolean isSelectedBoolean = false;
        boolean isEnabledBoolean = false;
        int mboundView2Int0 = android.view.View.VISIBLE;
        // Runs when isSelected changed (0x1) or on a full rebind (0x40). safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x41L) != 0) {
            // read isSelected.booleanValue()
            isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // read isEnabled.booleanValue()
            isEnabledBoolean = ViewDataBinding.safeUnbox(isEnabled);
        }
        // Mask 0x60 is showToday (0x20) or a full rebind. For example, true keeps VISIBLE, while
        // false or null gives INVISIBLE.
        if ((dirtyFlags & 0x60L) != 0) {
            // read showToday.booleanValue()
            boolean showTodayBoolean = ViewDataBinding.safeUnbox(showToday);
            if((dirtyFlags & 0x60L) != 0) {
                if(showTodayBoolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read showToday.booleanValue() ? View.VISIBLE : View.INVISIBLE
            if (!showTodayBoolean) {
                mboundView2Int0 = android.view.View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A null or false isEnabled disables the day view.
            this.day.setEnabled(isEnabledBoolean);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Writes the date string as the day's text; a null date is passed through unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, date);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Passes the unboxed flag, with null treated as false, to the project's setSelected
            // adapter.
            com.vc.voco.core.extensions.BindingAdapterUtility.setSelected(this.day, isSelectedBoolean);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind. Setting a new view holder (0x8) needs no reattach
            // because the callback reads mCalendarDateViewHolder on each click.
            this.mboundView0.setOnClickListener(mCallback44);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // mboundView2Int0 is still VISIBLE unless showToday unboxed to false.
            this.mboundView2.setVisibility(mboundView2Int0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // calendarDateViewHolder != null
        boolean calendarDateViewHolderJavaLangObjectNull = false;
        // Read at click time rather than bind time, so the holder set most recently gets the
        // click. A null holder means the click does nothing.
        com.vc.voco.features.search.views.adapters.viewholders.CalendarDateViewHolder calendarDateViewHolder = mCalendarDateViewHolder;

        calendarDateViewHolderJavaLangObjectNull = (calendarDateViewHolder) != (null);
        if (calendarDateViewHolderJavaLangObjectNull) {
            calendarDateViewHolder.onDateClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
