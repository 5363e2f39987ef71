/*
 * Binds one calendar month: the month name to monthHeader, the day adapter to an untagged
 * RecyclerView, and the slots-available flag to the alpha of both headers. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings then snapshots and clears
 * mDirtyFlags under the lock and runs only the view updates whose masks match. A full invalidation
 * (bit 0x8) matches every mask. Nothing is observed, so a value reaches the views only when its
 * setter is called again.
 */
package com.vc.voco.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vc.voco.BR;
import com.vc.voco.R;

public class CalendarMonthLayoutBindingImpl extends CalendarMonthLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the separator is located by id, at slot 4. The root, month header, days header and
        // RecyclerView (slots 0–3) come from binding tags.
        sViewsWithIds.put(R.id.separator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView3;

    public CalendarMonthLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 sizes the bindings array to slots 0–4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalendarMonthLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which handles no slots, because all
        // three inputs are plain variables.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.daysHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.monthHeader.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask used in executeBindings (0x9, 0xc, 0xa), so this
                // single bit refreshes every bound view.
                mDirtyFlags = 0x8L;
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
        // Each branch casts to the setter's type, so a value of the wrong type throws
        // ClassCastException. An unmatched id returns false.
        if (BR.slotsAvailable == variableId) {
            setSlotsAvailable((java.lang.Boolean) variable);
        }
        else if (BR.month == variableId) {
            setMonth((java.lang.String) variable);
        }
        else if (BR.calendarDayRecyclerViewAdapter == variableId) {
            setCalendarDayRecyclerViewAdapter((com.vc.voco.features.search.views.adapters.CalendarDateRecyclerViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSlotsAvailable(@Nullable java.lang.Boolean SlotsAvailable) {
        // Bit 0x1 only matches mask 0x9, so this setter changes the header alpha and nothing else.
        this.mSlotsAvailable = SlotsAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.slotsAvailable);
        super.requestRebind();
    }
    public void setMonth(@Nullable java.lang.String Month) {
        // Bit 0x2 only matches mask 0xa, which sets the month header text.
        this.mMonth = Month;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.month);
        super.requestRebind();
    }
    public void setCalendarDayRecyclerViewAdapter(@Nullable com.vc.voco.features.search.views.adapters.CalendarDateRecyclerViewAdapter CalendarDayRecyclerViewAdapter) {
        // Bit 0x4 only matches mask 0xc, which sets the RecyclerView adapter.
        this.mCalendarDayRecyclerViewAdapter = CalendarDayRecyclerViewAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.calendarDayRecyclerViewAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields here, so no change can come back through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass record its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean slotsAvailable = mSlotsAvailable;
        float slotsAvailableAlpha = 0.0f;
        java.lang.String month = mMonth;
        com.vc.voco.features.search.views.adapters.CalendarDateRecyclerViewAdapter calendarDayRecyclerViewAdapter = mCalendarDayRecyclerViewAdapter;
        boolean slotsAvailableBl = false;

        if ((dirtyFlags & 0x9L) != 0) {



            // read slotsAvailable.booleanValue()
            slotsAvailableBl = androidx.databinding.ViewDataBinding.safeUnbox(slotsAvailable);
            if((dirtyFlags & 0x9L) != 0) {
                if(slotsAvailableBl) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read (slotsAvailable.booleanValue()) ? 1.0f : 0.2f
            slotsAvailableAlpha = ((slotsAvailableBl) ? (1.0f) : (0.2f));
        }
        // setAlpha is applied only when the build SDK is 11 or higher, so below that the headers
        // keep their default alpha.
        if ((dirtyFlags & 0x9L) != 0 && getBuildSdkInt() >= 11) {
            // api target 11

            this.daysHeader.setAlpha(slotsAvailableAlpha);
            this.monthHeader.setAlpha(slotsAvailableAlpha);
        }
        // Runs on a full pass or an adapter change. A null adapter is passed straight to the
        // RecyclerView.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.mboundView3.setAdapter(calendarDayRecyclerViewAdapter);
        }
        // Runs on a full pass or a month change. A null month is passed to setText as is.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthHeader, month);
        }
    }



    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: slotsAvailable
        0x2L: month
        0x4L: calendarDayRecyclerViewAdapter
        0x8L: all bindings
        0x10L, 0x20L: slotsAvailable.booleanValue() ? 1.0f : 0.2f
    */
}
