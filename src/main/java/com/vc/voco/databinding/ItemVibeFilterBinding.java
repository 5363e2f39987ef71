/*
 * Collects the four views of the item_vibe_filter layout (a background view, an image button, a
 * text label and an underline view) as public final fields. It also provides static ways to
 * inflate that layout or bind a view already inflated from it. All inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.item_vibe_filter, and the bind overloads pass the
 * same id to ViewDataBinding.bind and cast what comes back. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemVibeFilterBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageButton filterButton;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final View underline;

  protected ItemVibeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, ImageButton filterButton, TextView filterText, View underline) {
    // Holds whatever views the subclass located; parameter order, not layout order, decides which
    // field each one fills.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.filterButton = filterButton;
    this.filterText = filterText;
    this.underline = underline;
  }

  @NonNull
  public static ItemVibeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVibeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVibeFilterBinding>inflateInternal(inflater, R.layout.item_vibe_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVibeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVibeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVibeFilterBinding>inflateInternal(inflater, R.layout.item_vibe_filter, null, false, component);
  }

  public static ItemVibeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVibeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVibeFilterBinding)bind(component, view, R.layout.item_vibe_filter);
  }
}
