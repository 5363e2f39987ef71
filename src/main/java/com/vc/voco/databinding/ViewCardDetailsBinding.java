/*
 * Abstract view holder for the view_card_details layout. It holds a logo image, five text views,
 * and a nested ItemMidCardWarningBinding for an included sub-layout. Static factories inflate the
 * layout or bind an existing root, and all of them reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. Because the included part is exposed as its own
 * binding, callers reach its views through itemMIDCardWarning rather than directly.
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

public abstract class ViewCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewCardLogo;

  /**
   * Binding object of the included item_mid_card_warning layout, not a View. Its own fields give
   * access to the views inside the include.
   */
  @NonNull
  public final ItemMidCardWarningBinding itemMIDCardWarning;

  @NonNull
  public final TextView textViewCardCount;

  @NonNull
  public final TextView textViewCardExpired;

  @NonNull
  public final TextView textViewCardExpiry;

  @NonNull
  public final TextView textViewCardTitle;

  @NonNull
  public final TextView textViewManage;

  /**
   * Stores views and the included binding that a subclass has already resolved; the local field
   * count goes to ViewDataBinding.
   */
  protected ViewCardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewCardLogo, ItemMidCardWarningBinding itemMIDCardWarning,
      TextView textViewCardCount, TextView textViewCardExpired, TextView textViewCardExpiry,
      TextView textViewCardTitle, TextView textViewManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewCardLogo = imageViewCardLogo;
    this.itemMIDCardWarning = itemMIDCardWarning;
    this.textViewCardCount = textViewCardCount;
    this.textViewCardExpired = textViewCardExpired;
    this.textViewCardExpiry = textViewCardExpiry;
    this.textViewCardTitle = textViewCardTitle;
    this.textViewManage = textViewManage;
  }

  @NonNull
  public static ViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating here also inflates the included warning layout, since it is part of
    // view_card_details.
    return ViewDataBinding.<ViewCardDetailsBinding>inflateInternal(inflater, R.layout.view_card_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, no attach, so the caller adds the root to a container.
    return ViewDataBinding.<ViewCardDetailsBinding>inflateInternal(inflater, R.layout.view_card_details, null, false, component);
  }

  /**
   * The view should be the root of a view_card_details layout so that the included binding and
   * view fields can be resolved.
   */
  public static ViewCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the library's ViewDataBinding return type to this layout's binding.
    return (ViewCardDetailsBinding)bind(component, view, R.layout.view_card_details);
  }
}
