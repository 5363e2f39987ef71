/*
 * Declares the binding type for the shareable_list_popup_view layout as public final fields: an
 * icon, start and end texts, a text view used as a button and a separator view. Static inflate
 * overloads end in inflateInternal with this layout id, and bind overloads attach to an already
 * inflated view. The overloads without a component use DataBindingUtil's default.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ShareableListPopupViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewPopupIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textEndShareablePopup;

  @NonNull
  public final TextView textShareablePopupButton;

  @NonNull
  public final TextView textStartShareablePopup;

  /**
   * Parameters run in alphabetical field order. Subclasses find the views in a different slot
   * order and must map each one to its named parameter.
   */
  protected ShareableListPopupViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewPopupIcon, View separator,
      TextView textEndShareablePopup, TextView textShareablePopupButton,
      TextView textStartShareablePopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewPopupIcon = imageViewPopupIcon;
    this.separator = separator;
    this.textEndShareablePopup = textEndShareablePopup;
    this.textShareablePopupButton = textShareablePopupButton;
    this.textStartShareablePopup = textStartShareablePopup;
  }

  @NonNull
  public static ShareableListPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareableListPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ShareableListPopupViewBinding>inflateInternal(inflater, R.layout.shareable_list_popup_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShareableListPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareableListPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the root is returned unattached.
    return ViewDataBinding.<ShareableListPopupViewBinding>inflateInternal(inflater, R.layout.shareable_list_popup_view, null, false, component);
  }

  public static ShareableListPopupViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareableListPopupViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for this layout id on the view to this type.
    return (ShareableListPopupViewBinding)bind(component, view, R.layout.shareable_list_popup_view);
  }
}
