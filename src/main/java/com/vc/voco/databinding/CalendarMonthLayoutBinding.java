/*
 * Declares the binding for calendar_month_layout. It holds three @Bindable values (slots
 * available, month label and a day adapter) in protected fields and exposes three views found in
 * the layout. The setters are abstract and CalendarMonthLayoutBindingImpl implements them, storing
 * into these fields, marking a dirty bit and scheduling a rebind. The getters just return the
 * fields. Static inflate and bind overloads create or attach the binding with the layout id, using
 * the default component unless one is given.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.adapters.CalendarDateRecyclerViewAdapter;

/**
 * This class holds all bindings for the {@link CalendarMonthLayoutBinding} layout.
 * This is used for data binding to connect the layout to the application code.
 * To use this class interact with the instance of {@link View} returned from {@link ViewDataBinding#getRoot()}.
 */
public abstract class CalendarMonthLayoutBinding extends ViewDataBinding {

    /**
     * The protected fields are written only by the subclass setters, each of which pairs with a BR
     * id passed to notifyPropertyChanged.
     */
    @Bindable
    protected Boolean mSlotsAvailable;
    @Bindable
    protected String mMonth;
    @Bindable
    protected CalendarDateRecyclerViewAdapter mCalendarDayRecyclerViewAdapter;
    /**
     * Final view fields are set once in the constructor from views the subclass located.
     */
    public final LinearLayout daysHeader;
    public final TextView monthHeader;
    public final View separator;

    protected CalendarMonthLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout daysHeader, TextView monthHeader, View separator) {
        // The subclass passes 0 for the local field count, since none of these values are
        // observable objects.
        super(_bindingComponent, _root, _localFieldCount);
        this.daysHeader = daysHeader;
        this.monthHeader = monthHeader;
        this.separator = separator;
    }

    /**
     * A null value is allowed. The subclass reads it as false, which dims the headers to alpha
     * 0.2.
     */
    public abstract void setSlotsAvailable(@Nullable Boolean slotsAvailable);

    @Nullable
    public Boolean getSlotsAvailable() {
        // Returns the last value set, or null if none has been set yet.
        return mSlotsAvailable;
    }

    public abstract void setMonth(@Nullable String month);

    @Nullable
    public String getMonth() {
        return mMonth;
    }

    /**
     * The subclass hands this adapter to the month's RecyclerView on the next binding pass.
     */
    public abstract void setCalendarDayRecyclerViewAdapter(@Nullable CalendarDateRecyclerViewAdapter calendarDayRecyclerViewAdapter);

    @Nullable
    public CalendarDateRecyclerViewAdapter getCalendarDayRecyclerViewAdapter() {
        return mCalendarDayRecyclerViewAdapter;
    }

    @NonNull
    public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Inflates through the default component. With attachToRoot true, the view is also added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        // The layout id ties the inflated view to this binding type.
        return inflateInternal(inflater, R.layout.calendar_month_layout, root, attachToRoot, dataBindingComponent);
    }

    @NonNull
    public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        // No parent and no attaching, so the caller adds the returned root view to a hierarchy
        // itself.
        return inflateInternal(inflater, R.layout.calendar_month_layout, null, false, dataBindingComponent);
    }


    @NonNull
    public static CalendarMonthLayoutBinding bind(@NonNull View view) {
        // Binds an already inflated calendar_month_layout view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static CalendarMonthLayoutBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        // The cast requires the view to have been inflated from calendar_month_layout.
        return (CalendarMonthLayoutBinding)bind(dataBindingComponent, view, R.layout.calendar_month_layout);
    }
}
