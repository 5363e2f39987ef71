/*
 * Abstract view holder for the view_seating_preference layout, exposing an arrow image and a value
 * text view as final fields. Static factories inflate the layout or bind an existing root, and
 * each one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id, so the library supplies the concrete subclass.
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

public abstract class ViewSeatingPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView seatingPreferenceArrow;

  @NonNull
  public final TextView seatingPreferenceValue;

  /**
   * Keeps the two views a subclass located; the local field count is handed to ViewDataBinding.
   */
  protected ViewSeatingPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView seatingPreferenceArrow, TextView seatingPreferenceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seatingPreferenceArrow = seatingPreferenceArrow;
    this.seatingPreferenceValue = seatingPreferenceValue;
  }

  @NonNull
  public static ViewSeatingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's current default component and calls the explicit-component
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSeatingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root. A null root leaves the layout params
    // from the layout file unresolved.
    return ViewDataBinding.<ViewSeatingPreferenceBinding>inflateInternal(inflater, R.layout.view_seating_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSeatingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSeatingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so placing the returned root is up to the
    // caller.
    return ViewDataBinding.<ViewSeatingPreferenceBinding>inflateInternal(inflater, R.layout.view_seating_preference, null, false, component);
  }

  /**
   * Expects a view inflated from view_seating_preference, because the binding's fields are
   * resolved from that layout.
   */
  public static ViewSeatingPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSeatingPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general ViewDataBinding result to this layout's type.
    return (ViewSeatingPreferenceBinding)bind(component, view, R.layout.view_seating_preference);
  }
}
