/*
 * Declares the contact row binding: three public views, eight bindable values and static factories
 * that inflate or bind the item_contact_view layout. Getters return the protected fields directly.
 * Each setter is abstract, so the concrete subclass can mark its own dirty bit and schedule a
 * rebind. The factories end in ViewDataBinding.inflateInternal or bind with this layout id, and
 * the result is cast to this type.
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
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.ContactViewHolder;

public abstract class ItemContactViewBinding extends ViewDataBinding {
    /**
     * TextView the subclass fills with the number followed by the type; it is shown only when
     * showNumber is true.
     */
    @NonNull
    public final TextView info;
    /**
     * Divider the subclass shows only when showName and showNumber are both true.
     */
    @NonNull
    public final View line;
    @NonNull
    public final TextView name;
  // variables
  @Bindable
  protected String mContactName;
  @Bindable
  protected String mNumber;
  @Bindable
  protected String mType;
  @Bindable
  protected Boolean mShowName;
  @Bindable
  protected Boolean mShowNumber;
  @Bindable
  protected Boolean mIsChecked;
  @Bindable
  protected Boolean mIsValid;
  /**
   * Typed Object, but the subclass click callback casts a non-null value to one of two
   * ContactViewHolder classes, so any other type fails with a ClassCastException on a tap.
   */
  @Bindable
  protected Object mClickListener;
    // methods
  public abstract void setShowName(@Nullable Boolean showName);
  @Nullable
  public String getContactName() {
    return mContactName;
  }

  public abstract void setContactName(@Nullable String contactName);
  @Nullable
  public String getNumber() {
    return mNumber;
  }

  public abstract void setNumber(@Nullable String number);
  @Nullable
  public String getType() {
    return mType;
  }

  public abstract void setType(@Nullable String type);
  @Nullable
  public Boolean getShowName() {
    return mShowName;
  }

  public abstract void setShowNumber(@Nullable Boolean showNumber);
  @Nullable
  public Boolean getShowNumber() {
    return mShowNumber;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);
  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setIsValid(@Nullable Boolean isValid);
  @Nullable
  public Boolean getIsValid() {
    return mIsValid;
  }

  public abstract void setClickListener(@Nullable Object clickListener);
  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

    // common
    @NonNull
    public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot true the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemContactViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_contact_view, root, attachToRoot, component);
    }
    @NonNull
    public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContactViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must attach the returned root view itself.
        return (ItemContactViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_contact_view, null, false, component);
    }
    @NonNull
    public static ItemContactViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemContactViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ItemContactViewBinding)bind(component, view, R.layout.item_contact_view);
    }

  /**
   * Called by the subclass once it has mapped the views; the subclass passes 0 for
   * _localFieldCount because no observable fields are watched.
   */
  protected ItemContactViewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
    , TextView info
    , View line
    , TextView name
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.line = line;
    this.name = name;
  }
}
