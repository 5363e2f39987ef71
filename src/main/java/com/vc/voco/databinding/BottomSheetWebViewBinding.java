/*
 * Declares the views of the web-view bottom sheet layout: a WebView, its progress bar, a footer,
 * back and forward views, a name text, and share and close views. The constructor stores all eight
 * as public final fields, so callers can wire navigation and loading state directly. Every inflate
 * overload reaches the component-taking inflate calls for this layout id, supplying
 * DataBindingUtil's default component when none is given. The bind overloads attach the binding to
 * a view tree that already exists. Several controls are typed only as View, so callers can rely on
 * View methods alone for them.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class BottomSheetWebViewBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final View footerNav;

  @NonNull
  public final View forward;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final View share;

  @NonNull
  public final View textViewClose;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar webViewProgressBar;

  /**
   * The arguments follow the parent's order, not the layout's. Each one is stored as given.
   */
  protected BottomSheetWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, View footerNav, View forward, TextView restaurantName, View share,
      View textViewClose, WebView webView, ProgressBar webViewProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.footerNav = footerNav;
    this.forward = forward;
    this.restaurantName = restaurantName;
    this.share = share;
    this.textViewClose = textViewClose;
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the web-view sheet. Passing attachToRoot true adds it to root, and false leaves it
    // detached.
    return ViewDataBinding.<BottomSheetWebViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the detached inflate below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a tree the caller must place.
    return ViewDataBinding.<BottomSheetWebViewBinding>inflateInternal(inflater, R.layout.bottom_sheet_web_view, null, false, component);
  }

  public static BottomSheetWebViewBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the web-view sheet layout and casts it to this type.
    return (BottomSheetWebViewBinding)bind(component, view, R.layout.bottom_sheet_web_view);
  }
}
