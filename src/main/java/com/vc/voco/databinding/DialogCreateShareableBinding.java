/*
 * Declares the typed view handles for the shareable-list dialog and the static factories that
 * inflate or attach its layout. A subclass supplies the views to the protected constructor.
 * Callers reach the binding either through inflate, which creates the views from
 * R.layout.dialog_create_shareable, or through bind, which wraps views that already exist. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that do take one.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

/**
 * Exposes the layout's four named views as public final fields, so callers reach them without
 * findViewById.
 */
public abstract class DialogCreateShareableBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSaveShareableListName;

  @NonNull
  public final Button closeButton;

  /**
   * Typed as ImageView even though the name suggests a progress widget; the subclass casts the
   * mapped view to ImageView.
   */
  @NonNull
  public final ImageView progressBar;

  @NonNull
  public final EditText textCreateShareableListName;

  /**
   * The subclass passes the views it found in the layout, and they stay fixed for the life of the
   * binding.
   */
  protected DialogCreateShareableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSaveShareableListName, Button closeButton, ImageView progressBar,
      EditText textCreateShareableListName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSaveShareableListName = buttonSaveShareableListName;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.textCreateShareableListName = textCreateShareableListName;
  }

  @NonNull
  public static DialogCreateShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments go straight to layout inflation; when attachToRoot is
    // true the new views are added to root.
    return ViewDataBinding.<DialogCreateShareableBinding>inflateInternal(inflater, R.layout.dialog_create_shareable, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateShareableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's own layout parameters are not applied until the view
    // is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateShareableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated tree is returned detached.
    return ViewDataBinding.<DialogCreateShareableBinding>inflateInternal(inflater, R.layout.dialog_create_shareable, null, false, component);
  }

  public static DialogCreateShareableBinding bind(@NonNull View view) {
    // The view passed in must be the root of an already inflated dialog_create_shareable layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateShareableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (DialogCreateShareableBinding)bind(component, view, R.layout.dialog_create_shareable);
  }
}
