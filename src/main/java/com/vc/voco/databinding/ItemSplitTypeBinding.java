/*
 * Declares the binding for item_split_type, which has two buttons exposed as fields and two
 * bindable values: an even-split flag and a click-listener holder from RewardSplitViewModel. The
 * setters are abstract, so the subclass decides how a new value reaches the views, while the
 * getters simply return the stored field. Static factories inflate item_split_type or bind an
 * existing view, and they fall back to DataBindingUtil.getDefaultComponent() when no component is
 * given.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel;

public abstract class ItemSplitTypeBinding extends ViewDataBinding {
  @NonNull
  public final Button customSplit;

  @NonNull
  public final Button evenSplit;

  /**
   * This is null until setIsEvenSplit runs, and because it is a Boolean object it can stay null,
   * so whatever reads it must allow for that.
   */
  @Bindable
  protected Boolean mIsEvenSplit;

  /**
   * This is the holder whose callbacks the two buttons invoke. It may be null, and in that case
   * ItemSplitTypeBindingImpl turns clicks into no-ops.
   */
  @Bindable
  protected RewardSplitViewModel.RewardSplitClickListeners mItemClickListener;

  protected ItemSplitTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button customSplit, Button evenSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customSplit = customSplit;
    this.evenSplit = evenSplit;
  }

  /**
   * In ItemSplitTypeBindingImpl this stores the value, marks it dirty and schedules a rebind, so
   * the views change on the next binding pass rather than here.
   */
  public abstract void setIsEvenSplit(@Nullable Boolean isEvenSplit);

  @Nullable
  public Boolean getIsEvenSplit() {
    return mIsEvenSplit;
  }

  /**
   * Replacing the listener does not reattach anything to the buttons, because the click callbacks
   * read this field each time a button is pressed.
   */
  public abstract void setItemClickListener(
      @Nullable RewardSplitViewModel.RewardSplitClickListeners itemClickListener);

  @Nullable
  public RewardSplitViewModel.RewardSplitClickListeners getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ItemSplitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSplitTypeBinding>inflateInternal(inflater, R.layout.item_split_type, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSplitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSplitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSplitTypeBinding>inflateInternal(inflater, R.layout.item_split_type, null, false, component);
  }

  public static ItemSplitTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSplitTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSplitTypeBinding)bind(component, view, R.layout.item_split_type);
  }
}
