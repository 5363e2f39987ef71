/*
 * Declares the binding for the partner_status_view layout, which has two bindable inputs: an int
 * chair count and a nullable CharSequence title. Callers set them through the abstract setters,
 * which the subclass implements to store the value and schedule a rebind. The getters return the
 * stored fields. Inflation and binding go through ViewDataBinding with
 * R.layout.partner_status_view, using the default component when none is given.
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

public abstract class PartnerStatusViewBinding extends ViewDataBinding {
  @Bindable
  protected int mChairCount;

  /**
   * Null until a title is set, and it may be set back to null, so readers of
   * getPartnerStatusTitle1 must allow null.
   */
  @Bindable
  protected CharSequence mPartnerStatusTitle1;

  /**
   * No views go to the parent; the subclass keeps its views in private fields.
   */
  protected PartnerStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChairCount(int chairCount);

  public int getChairCount() {
    // Returns the last stored value without triggering a rebind.
    return mChairCount;
  }

  public abstract void setPartnerStatusTitle1(@Nullable CharSequence partnerStatusTitle1);

  @Nullable
  public CharSequence getPartnerStatusTitle1() {
    return mPartnerStatusTitle1;
  }

  @NonNull
  public static PartnerStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnerStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and returns its binding, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<PartnerStatusViewBinding>inflateInternal(inflater, R.layout.partner_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static PartnerStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartnerStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return ViewDataBinding.<PartnerStatusViewBinding>inflateInternal(inflater, R.layout.partner_status_view, null, false, component);
  }

  public static PartnerStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartnerStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree of this layout and casts the result.
    return (PartnerStatusViewBinding)bind(component, view, R.layout.partner_status_view);
  }
}
