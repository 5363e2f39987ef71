/*
 * Declares the typed binding for the item_selected_contact_view layout: three view references,
 * seven bindable values with getters, and abstract setters that a concrete subclass implements.
 * The static inflate and bind methods create a binding for that layout, or attach one to an
 * existing view, and return it as this type. The overloads without a component use
 * DataBindingUtil's default component.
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
import com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders.SelectedContactViewHolder;

public abstract class ItemSelectedContactViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView circle;

  @NonNull
  public final View crossButtonBackground;

  @NonNull
  public final TextView name;

  /**
   * The bindable fields are protected so that subclass setters can write them. Each getter returns
   * the last value stored, which is null until a setter runs.
   */
  @Bindable
  protected Boolean mFirstItem;

  @Bindable
  protected String mInitialLetters;

  @Bindable
  protected String mDisplayName;

  @Bindable
  protected Boolean mIsEmpty;

  @Bindable
  protected Boolean mRewardSplit;

  @Bindable
  protected Float mAlpha;

  @Bindable
  protected Object mClickListener;

  /**
   * The subclass constructor passes in the three views after finding them in the inflated layout.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemSelectedContactViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView circle, View crossButtonBackground, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circle = circle;
    this.crossButtonBackground = crossButtonBackground;
    this.name = name;
  }

  public abstract void setFirstItem(@Nullable Boolean firstItem);

  @Nullable
  public Boolean getFirstItem() {
    return mFirstItem;
  }

  public abstract void setInitialLetters(@Nullable String initialLetters);

  @Nullable
  public String getInitialLetters() {
    return mInitialLetters;
  }

  public abstract void setDisplayName(@Nullable String displayName);

  @Nullable
  public String getDisplayName() {
    return mDisplayName;
  }

  public abstract void setIsEmpty(@Nullable Boolean isEmpty);

  @Nullable
  public Boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setRewardSplit(@Nullable Boolean rewardSplit);

  @Nullable
  public Boolean getRewardSplit() {
    return mRewardSplit;
  }

  public abstract void setAlpha(@Nullable Float alpha);

  @Nullable
  public Float getAlpha() {
    return mAlpha;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemSelectedContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the returned root is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedContactViewBinding>inflateInternal(inflater, R.layout.item_selected_contact_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedContactViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedContactViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<ItemSelectedContactViewBinding>inflateInternal(inflater, R.layout.item_selected_contact_view, null, false, component);
  }

  public static ItemSelectedContactViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedContactViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from item_selected_contact_view.
    return (ItemSelectedContactViewBinding)bind(component, view, R.layout.item_selected_contact_view);
  }
}
