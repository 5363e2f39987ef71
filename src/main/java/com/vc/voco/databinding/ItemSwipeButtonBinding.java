/*
 * Declares the binding for item_swipe_button, exposing its ConstraintLayout mainContent and a
 * SwipeButton from the com.ebanx.swipebtn library as fields fixed in the constructor. The class
 * declares no bindable variables. Apart from the view fields it offers only static factories:
 * inflate overloads that pass R.layout.item_swipe_button to ViewDataBinding.inflateInternal, and
 * bind overloads that wrap an existing view. Each factory uses
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ebanx.swipebtn.SwipeButton;
import com.vc.voco.R;

public abstract class ItemSwipeButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final SwipeButton swipeBtn;

  protected ItemSwipeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainContent, SwipeButton swipeBtn) {
    // _localFieldCount is the number of observable fields the subclass watches, and
    // ItemSwipeButtonBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContent = mainContent;
    this.swipeBtn = swipeBtn;
  }

  @NonNull
  public static ItemSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwipeButtonBinding>inflateInternal(inflater, R.layout.item_swipe_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwipeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwipeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters are not resolved against any container.
    return ViewDataBinding.<ItemSwipeButtonBinding>inflateInternal(inflater, R.layout.item_swipe_button, null, false, component);
  }

  public static ItemSwipeButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwipeButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_swipe_button layout, and the result is cast to this type.
    return (ItemSwipeButtonBinding)bind(component, view, R.layout.item_swipe_button);
  }
}
