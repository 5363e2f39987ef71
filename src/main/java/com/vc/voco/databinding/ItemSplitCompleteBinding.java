/*
 * Declares the binding for the item_split_complete layout, exposing its text view and tick image
 * as public fields that are set once in the constructor. Every static factory ends in either
 * ViewDataBinding.inflateInternal or bind with R.layout.item_split_complete. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent(), and the data-binding runtime creates the
 * concrete object that is returned.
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

public abstract class ItemSplitCompleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView referralFirstText;

  @NonNull
  public final ImageView tick;

  protected ItemSplitCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView referralFirstText, ImageView tick) {
    // _localFieldCount is the number of observable fields the subclass watches, and for this
    // layout it passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.referralFirstText = referralFirstText;
    this.tick = tick;
  }

  @NonNull
  public static ItemSplitCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSplitCompleteBinding>inflateInternal(inflater, R.layout.item_split_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplitCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view's layout parameters are not
    // resolved against any parent.
    return ViewDataBinding.<ItemSplitCompleteBinding>inflateInternal(inflater, R.layout.item_split_complete, null, false, component);
  }

  public static ItemSplitCompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplitCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_split_complete layout, and the generic result is cast to
    // this type.
    return (ItemSplitCompleteBinding)bind(component, view, R.layout.item_split_complete);
  }
}
