/*
 * Declares the binding for the item_search_bar layout and exposes the search EditText and its
 * wrapper view directly. It holds six bindable values: a listener, placeholder and text strings,
 * and three nullable Boolean switches for focus, the back button and the clear button. The setters
 * are abstract, so a subclass decides how each value reaches the views. Instances come from
 * inflate or bind, both going through ViewDataBinding with this layout id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SearchBarViewHolder;

public abstract class ItemSearchBarBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views the subclass located, so callers can use the field
   * without a lookup.
   */
  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final View searchWrapper;

  @Bindable
  protected Object mListener;

  @Bindable
  protected String mPlaceholder;

  /**
   * Boxed Booleans: each of the three switches can be null, which is distinct from false, until
   * its setter is called.
   */
  @Bindable
  protected Boolean mRequestFocus;

  @Bindable
  protected Boolean mShowBackButton;

  @Bindable
  protected Boolean mShowClearButton;

  @Bindable
  protected String mText;

  /**
   * The two view arguments come from the subclass, which finds them in the inflated tree.
   */
  protected ItemSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextSearch, View searchWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextSearch = editTextSearch;
    this.searchWrapper = searchWrapper;
  }

  public abstract void setRequestFocus(@Nullable Boolean requestFocus);

  @Nullable
  public Boolean getRequestFocus() {
    return mRequestFocus;
  }

  public abstract void setShowBackButton(@Nullable Boolean showBackButton);

  @Nullable
  public Boolean getShowBackButton() {
    return mShowBackButton;
  }

  public abstract void setShowClearButton(@Nullable Boolean showClearButton);

  @Nullable
  public Boolean getShowClearButton() {
    return mShowClearButton;
  }

  public abstract void setListener(@Nullable Object listener);

  @Nullable
  public Object getListener() {
    return mListener;
  }

  public abstract void setPlaceholder(@Nullable String placeholder);

  @Nullable
  public String getPlaceholder() {
    return mPlaceholder;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lends its layout parameters to the new tree.
    return ViewDataBinding.<ItemSearchBarBinding>inflateInternal(inflater, R.layout.item_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSearchBarBinding>inflateInternal(inflater, R.layout.item_search_bar, null, false, component);
  }

  public static ItemSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_search_bar for the cast to hold.
    return (ItemSearchBarBinding)bind(component, view, R.layout.item_search_bar);
  }
}
