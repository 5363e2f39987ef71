/*
 * Declares the binding type for the linked card layout. It holds references to the layout's
 * button, drop-down icon, card and separators, plus the binding of an included card details
 * layout. Static factories either inflate the layout or bind an existing view. Each overload
 * without a component delegates to the variant that takes DataBindingUtil's default component.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.vc.voco.R;

public abstract class LinkedCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDetails;

  @NonNull
  public final ImageView imageViewDropDownIcon;

  /**
   * Unlike the other fields this is a nested binding, not a view. Its views are reached through
   * it, and the implementation keeps it in step with this binding.
   */
  @NonNull
  public final ViewCardDetailsBinding layoutCardDetails;

  @NonNull
  public final MaterialCardView layoutRewardMethod;

  @NonNull
  public final View separatorView;

  @NonNull
  public final View separatorViewButton;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textViewRewardMethod;

  /**
   * Views arrive by position from the subclass. Several share a type, such as the two separator
   * Views and the two TextViews, so a swapped argument would compile yet bind the wrong view.
   */
  protected LinkedCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDetails, ImageView imageViewDropDownIcon, ViewCardDetailsBinding layoutCardDetails,
      MaterialCardView layoutRewardMethod, View separatorView, View separatorViewButton,
      TextView textView14, TextView textViewRewardMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetails = buttonDetails;
    this.imageViewDropDownIcon = imageViewDropDownIcon;
    this.layoutCardDetails = layoutCardDetails;
    this.layoutRewardMethod = layoutRewardMethod;
    this.separatorView = separatorView;
    this.separatorViewButton = separatorViewButton;
    this.textView14 = textView14;
    this.textViewRewardMethod = textViewRewardMethod;
  }

  @NonNull
  public static LinkedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for placing
    // the returned root.
    return ViewDataBinding.<LinkedCardViewBinding>inflateInternal(inflater, R.layout.linked_card_view, null, false, component);
  }

  @NonNull
  public static LinkedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinkedCardViewBinding>inflateInternal(inflater, R.layout.linked_card_view, root, attachToRoot, component);
  }

  public static LinkedCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkedCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from linked_card_view and casts the result to this type.
    return (LinkedCardViewBinding)bind(component, view, R.layout.linked_card_view);
  }
}
