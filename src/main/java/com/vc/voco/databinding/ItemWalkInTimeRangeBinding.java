/*
 * Represents the item_walk_in_time_range layout through four public final views: a selection
 * indicator image, a separator, and two text views for a time range and its reward. It exposes
 * static factories for inflating that layout or binding to a view already built from it. The
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.item_walk_in_time_range,
 * and the bind overloads give that id to ViewDataBinding.bind before casting the result. Where no
 * component is passed, DataBindingUtil.getDefaultComponent() is used.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemWalkInTimeRangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectionIndicator;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewTimeRange;

  @NonNull
  public final TextView textViewTimeRangeReward;

  protected ItemWalkInTimeRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectionIndicator, View separator, TextView textViewTimeRange,
      TextView textViewTimeRangeReward) {
    // Assigns the views a subclass found; _localFieldCount is used here only in the super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectionIndicator = selectionIndicator;
    this.separator = separator;
    this.textViewTimeRange = textViewTimeRange;
    this.textViewTimeRangeReward = textViewTimeRangeReward;
  }

  @NonNull
  public static ItemWalkInTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalkInTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true, the inflated view is added to root and is also
    // reachable through the returned binding.
    return ViewDataBinding.<ItemWalkInTimeRangeBinding>inflateInternal(inflater, R.layout.item_walk_in_time_range, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWalkInTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalkInTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWalkInTimeRangeBinding>inflateInternal(inflater, R.layout.item_walk_in_time_range, null, false, component);
  }

  public static ItemWalkInTimeRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalkInTimeRangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWalkInTimeRangeBinding)bind(component, view, R.layout.item_walk_in_time_range);
  }
}
