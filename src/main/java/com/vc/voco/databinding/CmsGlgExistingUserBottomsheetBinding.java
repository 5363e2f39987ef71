/*
 * Declares the two views of the existing-user bottom sheet layout: a message TextView and a browse
 * view typed only as View. The constructor stores both as public final fields. The static inflate
 * overloads reach the component-taking inflate calls for this layout id, substituting
 * DataBindingUtil's default component when none is given. The bind overloads attach the binding to
 * an already inflated view.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class CmsGlgExistingUserBottomsheetBinding extends ViewDataBinding {
  @NonNull
  public final View browseRestaurant;

  @NonNull
  public final TextView earnMessage;

  /**
   * The browse view is typed as plain View, so callers can use only View methods on it without a
   * cast.
   */
  protected CmsGlgExistingUserBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View browseRestaurant, TextView earnMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseRestaurant = browseRestaurant;
    this.earnMessage = earnMessage;
  }

  @NonNull
  public static CmsGlgExistingUserBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsGlgExistingUserBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the sheet. A true attachToRoot adds it to root, and false leaves it unattached.
    return ViewDataBinding.<CmsGlgExistingUserBottomsheetBinding>inflateInternal(inflater, R.layout.cms_glg_existing_user_bottomsheet, root, attachToRoot, component);
  }

  @NonNull
  public static CmsGlgExistingUserBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers with the default component to the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmsGlgExistingUserBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, and the caller must attach it.
    return ViewDataBinding.<CmsGlgExistingUserBottomsheetBinding>inflateInternal(inflater, R.layout.cms_glg_existing_user_bottomsheet, null, false, component);
  }

  public static CmsGlgExistingUserBottomsheetBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmsGlgExistingUserBottomsheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this sheet's layout id and casts it to this type.
    return (CmsGlgExistingUserBottomsheetBinding)bind(component, view, R.layout.cms_glg_existing_user_bottomsheet);
  }
}
