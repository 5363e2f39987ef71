/*
 * Declares the typed binding for the calendar date item layout. It exposes one public TextView and
 * six bindable variables whose setters ItemCalendarDateBindingImpl implements. Each getter returns
 * the last value its setter stored. Every inflate and bind helper resolves to
 * R.layout.item_calendar_date. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.search.views.adapters.viewholders.CalendarDateViewHolder;

public abstract class ItemCalendarDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView day;

  /**
   * The implementation writes each bindable field first, then calls notifyPropertyChanged with the
   * matching BR id.
   */
  @Bindable
  protected String mDate;

  @Bindable
  protected int mMonth;

  /**
   * Boxed and nullable; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected Boolean mIsEnabled;

  @Bindable
  protected Boolean mShowToday;

  @Bindable
  protected CalendarDateViewHolder mCalendarDateViewHolder;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The day view comes
   * from the subclass's bindings array.
   */
  protected ItemCalendarDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView day) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setMonth(int month);

  public int getMonth() {
    return mMonth;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);

  @Nullable
  public Boolean getIsEnabled() {
    return mIsEnabled;
  }

  public abstract void setShowToday(@Nullable Boolean showToday);

  @Nullable
  public Boolean getShowToday() {
    return mShowToday;
  }

  public abstract void setCalendarDateViewHolder(
      @Nullable CalendarDateViewHolder calendarDateViewHolder);

  @Nullable
  public CalendarDateViewHolder getCalendarDateViewHolder() {
    return mCalendarDateViewHolder;
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated under root, and attachToRoot decides whether the new view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so inflateInternal builds this layout's binding; component may be null.
    return ViewDataBinding.<ItemCalendarDateBinding>inflateInternal(inflater, R.layout.item_calendar_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; layout parameters from the item's root are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemCalendarDateBinding>inflateInternal(inflater, R.layout.item_calendar_date, null, false, component);
  }

  @NonNull
  public static ItemCalendarDateBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCalendarDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view as the root of item_calendar_date, then narrows the result to this
    // type.
    return (ItemCalendarDateBinding)bind(component, view, R.layout.item_calendar_date);
  }
}
