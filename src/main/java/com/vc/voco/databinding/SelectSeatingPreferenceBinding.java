/*
 * Declares the binding type for the select_seating_preference layout as public final fields: a
 * radio group, three radio buttons, a checkbox, four divider views, a title, a subtitle and a
 * continue button. Static inflate overloads all reach inflateInternal with that layout id, and
 * bind overloads attach to an already inflated view. Versions without a component argument use
 * DataBindingUtil's default component. Subclasses supply the view instances through the protected
 * constructor.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class SelectSeatingPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton anyAvailable;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Button fragmentContinueButton;

  @NonNull
  public final TextView fragmentSubtitle;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final RadioButton indoor;

  @NonNull
  public final RadioButton outdoor;

  @NonNull
  public final RadioGroup rdGroup;

  /**
   * Each view arrives already found by the subclass. The parameters are in alphabetical field
   * order, so a subclass must pass them in exactly this sequence or views land in the wrong
   * fields.
   */
  protected SelectSeatingPreferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton anyAvailable, CheckBox checkBox, View divider,
      View divider1, View divider2, View divider3, Button fragmentContinueButton,
      TextView fragmentSubtitle, TextView fragmentTitle, RadioButton indoor, RadioButton outdoor,
      RadioGroup rdGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anyAvailable = anyAvailable;
    this.checkBox = checkBox;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.fragmentContinueButton = fragmentContinueButton;
    this.fragmentSubtitle = fragmentSubtitle;
    this.fragmentTitle = fragmentTitle;
    this.indoor = indoor;
    this.outdoor = outdoor;
    this.rdGroup = rdGroup;
  }

  @NonNull
  public static SelectSeatingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectSeatingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when false, root is used only for
    // layout parameters.
    return ViewDataBinding.<SelectSeatingPreferenceBinding>inflateInternal(inflater, R.layout.select_seating_preference, root, attachToRoot, component);
  }

  @NonNull
  public static SelectSeatingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectSeatingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectSeatingPreferenceBinding>inflateInternal(inflater, R.layout.select_seating_preference, null, false, component);
  }

  public static SelectSeatingPreferenceBinding bind(@NonNull View view) {
    // Binds an existing view through the component-taking overload, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectSeatingPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class for a binding of this layout id on the view and narrows the result to
    // this type.
    return (SelectSeatingPreferenceBinding)bind(component, view, R.layout.select_seating_preference);
  }
}
