/*
 * Declares the binding type for the option menu button layout. It holds direct references to the
 * layout's menu rows, icons, labels and dividers, so callers reach them without id lookups. The
 * fields are final and set once by the protected constructor from views the subclass has already
 * located. Static inflate and bind methods create the binding for list_option_menu_button.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants that do the work.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ListOptionMenuButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView imageViewAddToShareable;

  @NonNull
  public final ImageView imageViewAddToShareableAnimation;

  @NonNull
  public final ImageView imageViewWalkInHourArrow;

  @NonNull
  public final LinearLayout linearLayoutAddToCalendar;

  @NonNull
  public final LinearLayout linearLayoutAddToShareable;

  @NonNull
  public final LinearLayout linearLayoutBookAgain;

  @NonNull
  public final LinearLayout linearLayoutCancel;

  @NonNull
  public final LinearLayout linearLayoutDidNotGo;

  @NonNull
  public final LinearLayout linearLayoutDismiss;

  @NonNull
  public final LinearLayout linearLayoutEdit;

  @NonNull
  public final LinearLayout linearLayoutForgotReceipt;

  @NonNull
  public final LinearLayout linearLayoutGetDirection;

  @NonNull
  public final LinearLayout linearLayoutInfo;

  @NonNull
  public final LinearLayout linearLayoutMenu;

  @NonNull
  public final LinearLayout linearLayoutMissingReward;

  @NonNull
  public final LinearLayout linearLayoutReviews;

  @NonNull
  public final LinearLayout linearLayoutShareFriends;

  @NonNull
  public final LinearLayout linearLayoutUploadReceipt;

  @NonNull
  public final LinearLayout linearLayoutViewReceipt;

  @NonNull
  public final LinearLayout linearLayoutWalkInHours;

  /**
   * Declared as a plain View although named like the surrounding rows, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View linearLayoutWalkInHoursDivider;

  @NonNull
  public final LinearLayout linearLayoutWalkInHoursValue;

  @NonNull
  public final TextView textViewAddToShareable;

  @NonNull
  public final TextView textViewBookAgain;

  @NonNull
  public final View topLine;

  /**
   * Twenty-six views arrive by position and are stored in the same order. Eighteen of them are
   * LinearLayouts, so an argument passed in the wrong place compiles but binds the wrong row.
   */
  protected ListOptionMenuButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, ImageView imageViewAddToShareable,
      ImageView imageViewAddToShareableAnimation, ImageView imageViewWalkInHourArrow,
      LinearLayout linearLayoutAddToCalendar, LinearLayout linearLayoutAddToShareable,
      LinearLayout linearLayoutBookAgain, LinearLayout linearLayoutCancel,
      LinearLayout linearLayoutDidNotGo, LinearLayout linearLayoutDismiss,
      LinearLayout linearLayoutEdit, LinearLayout linearLayoutForgotReceipt,
      LinearLayout linearLayoutGetDirection, LinearLayout linearLayoutInfo,
      LinearLayout linearLayoutMenu, LinearLayout linearLayoutMissingReward,
      LinearLayout linearLayoutReviews, LinearLayout linearLayoutShareFriends,
      LinearLayout linearLayoutUploadReceipt, LinearLayout linearLayoutViewReceipt,
      LinearLayout linearLayoutWalkInHours, View linearLayoutWalkInHoursDivider,
      LinearLayout linearLayoutWalkInHoursValue, TextView textViewAddToShareable,
      TextView textViewBookAgain, View topLine) {
    // The local field count goes straight to ViewDataBinding, which uses it as the number of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.imageViewAddToShareable = imageViewAddToShareable;
    this.imageViewAddToShareableAnimation = imageViewAddToShareableAnimation;
    this.imageViewWalkInHourArrow = imageViewWalkInHourArrow;
    this.linearLayoutAddToCalendar = linearLayoutAddToCalendar;
    this.linearLayoutAddToShareable = linearLayoutAddToShareable;
    this.linearLayoutBookAgain = linearLayoutBookAgain;
    this.linearLayoutCancel = linearLayoutCancel;
    this.linearLayoutDidNotGo = linearLayoutDidNotGo;
    this.linearLayoutDismiss = linearLayoutDismiss;
    this.linearLayoutEdit = linearLayoutEdit;
    this.linearLayoutForgotReceipt = linearLayoutForgotReceipt;
    this.linearLayoutGetDirection = linearLayoutGetDirection;
    this.linearLayoutInfo = linearLayoutInfo;
    this.linearLayoutMenu = linearLayoutMenu;
    this.linearLayoutMissingReward = linearLayoutMissingReward;
    this.linearLayoutReviews = linearLayoutReviews;
    this.linearLayoutShareFriends = linearLayoutShareFriends;
    this.linearLayoutUploadReceipt = linearLayoutUploadReceipt;
    this.linearLayoutViewReceipt = linearLayoutViewReceipt;
    this.linearLayoutWalkInHours = linearLayoutWalkInHours;
    this.linearLayoutWalkInHoursDivider = linearLayoutWalkInHoursDivider;
    this.linearLayoutWalkInHoursValue = linearLayoutWalkInHoursValue;
    this.textViewAddToShareable = textViewAddToShareable;
    this.textViewBookAgain = textViewBookAgain;
    this.topLine = topLine;
  }

  @NonNull
  public static ListOptionMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached root that the caller must attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOptionMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached.
    return ViewDataBinding.<ListOptionMenuButtonBinding>inflateInternal(inflater, R.layout.list_option_menu_button, null, false, component);
  }

  @NonNull
  public static ListOptionMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller choose a parent and whether to attach to it, still with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOptionMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the root is added to root as part of inflation. Otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ListOptionMenuButtonBinding>inflateInternal(inflater, R.layout.list_option_menu_button, root, attachToRoot, component);
  }

  public static ListOptionMenuButtonBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListOptionMenuButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns its general binding type for the layout id, so the cast narrows it to
    // this class.
    return (ListOptionMenuButtonBinding)bind(component, view, R.layout.list_option_menu_button);
  }
}
