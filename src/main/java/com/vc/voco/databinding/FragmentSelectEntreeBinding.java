/*
 * Exposes the continue button, skip button and entree recycler view of fragment_select_entree as
 * non-null final fields, and provides static factories that build the binding. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload
 * ends in ViewDataBinding.bind. The shorter overloads fill in DataBindingUtil's default component,
 * which may be null.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class FragmentSelectEntreeBinding extends ViewDataBinding {
  @NonNull
  public final Button fragmentContinueButton;

  @NonNull
  public final RecyclerView fragmentEntreeRecyclerView;

  @NonNull
  public final Button fragmentSkipButton;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields a subclass tracks; the views
   * arrive already cast from that subclass's mapped array.
   */
  protected FragmentSelectEntreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fragmentContinueButton, RecyclerView fragmentEntreeRecyclerView,
      Button fragmentSkipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContinueButton = fragmentContinueButton;
    this.fragmentEntreeRecyclerView = fragmentEntreeRecyclerView;
    this.fragmentSkipButton = fragmentSkipButton;
  }

  @NonNull
  public static FragmentSelectEntreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectEntreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectEntreeBinding>inflateInternal(inflater, R.layout.fragment_select_entree, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectEntreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectEntreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated without parent layout parameters
    // and stays detached.
    return ViewDataBinding.<FragmentSelectEntreeBinding>inflateInternal(inflater, R.layout.fragment_select_entree, null, false, component);
  }

  public static FragmentSelectEntreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectEntreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree inflated from fragment_select_entree.
    return (FragmentSelectEntreeBinding)bind(component, view, R.layout.fragment_select_entree);
  }
}
