/*
 * Declares the binding for the shareable-list item layout: a public CardView and TextView, with no
 * bindable variables. The static inflate and bind methods return a binding for the
 * item_create_shareable_list layout id through ViewDataBinding.inflateInternal or bind, cast to
 * this type. The constructor only stores the two views the subclass has located.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemCreateShareableListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView text;
    // common
    @NonNull
    public static ItemCreateShareableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCreateShareableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemCreateShareableListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_shareable_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCreateShareableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCreateShareableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (ItemCreateShareableListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_create_shareable_list, null, false, component);
    }
    @NonNull
    public static ItemCreateShareableListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCreateShareableListBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ItemCreateShareableListBinding)bind(component, view, R.layout.item_create_shareable_list);
    }

  protected ItemCreateShareableListBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , CardView cardView
    , TextView text
  ) {
    // _localFieldCount is the number of observed fields, passed in by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.text = text;
  }
}
