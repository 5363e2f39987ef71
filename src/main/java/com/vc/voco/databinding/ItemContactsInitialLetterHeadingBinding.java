/*
 * Declares the binding for the contacts letter-heading row: one bindable string, letter, and
 * static factories that inflate or bind the item_contacts_initial_letter_heading layout. It
 * exposes no view fields; the concrete subclass keeps the TextView privately and writes letter
 * into it during a pass. getLetter reads the stored field, and setLetter is abstract so the
 * subclass can mark it dirty and schedule the rebind.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemContactsInitialLetterHeadingBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected String mLetter;
    // methods
  public abstract void setLetter(@Nullable String letter);
  @Nullable
  public String getLetter() {
    return mLetter;
  }

    // common
    @NonNull
    public static ItemContactsInitialLetterHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContactsInitialLetterHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemContactsInitialLetterHeadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_contacts_initial_letter_heading, root, attachToRoot, component);
    }
    @NonNull
    public static ItemContactsInitialLetterHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContactsInitialLetterHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (ItemContactsInitialLetterHeadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_contacts_initial_letter_heading, null, false, component);
    }
    @NonNull
    public static ItemContactsInitialLetterHeadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContactsInitialLetterHeadingBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (ItemContactsInitialLetterHeadingBinding)bind(component, view, R.layout.item_contacts_initial_letter_heading);
    }

  protected ItemContactsInitialLetterHeadingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
  ) {
    // No observable fields are watched, so the subclass passes 0 for _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
