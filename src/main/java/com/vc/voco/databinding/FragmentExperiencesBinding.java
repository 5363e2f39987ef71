/*
 * Exposes the RecyclerView of the experiences layout and the static factories that produce the
 * binding. The inflate overloads go to ViewDataBinding.inflateInternal with fragment_experiences,
 * and the bind overloads go to ViewDataBinding.bind with the same id. The field is set once
 * through the protected constructor, which the concrete subclass calls.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vc.voco.R;

public abstract class FragmentExperiencesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewExperiences;

  /**
   * The subclass passes 0 local fields, because no observable object is tracked for this layout.
   */
  protected FragmentExperiencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewExperiences) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewExperiences = recyclerViewExperiences;
  }

  @NonNull
  public static FragmentExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExperiencesBinding>inflateInternal(inflater, R.layout.fragment_experiences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attachToRoot give a root that is detached, ready for the caller to
    // add.
    return ViewDataBinding.<FragmentExperiencesBinding>inflateInternal(inflater, R.layout.fragment_experiences, null, false, component);
  }

  public static FragmentExperiencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExperiencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_experiences, or the cast to this type does not hold.
    return (FragmentExperiencesBinding)bind(component, view, R.layout.fragment_experiences);
  }
}
