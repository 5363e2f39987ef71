/*
 * Gives typed access to the redeem-reward dialog: a title text view and a cancel button, plus two
 * nested bindings for the layouts it includes. Code reaches the code view's widgets through
 * layoutMain and the secondary view through layoutSecondary. The static inflate and bind overloads
 * work on layout redeem_reward_dialog. The short forms add DataBindingUtil's default component and
 * forward to calls on ViewDataBinding.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class RedeemRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandTitle;

  @NonNull
  public final ImageButton cancelButton;

  /**
   * layoutMain is a binding, not a view: its widgets are reached through it, for example
   * layoutMain.copyCodeButton.
   */
  @NonNull
  public final RedeemCodeViewBinding layoutMain;

  /**
   * Holds the child binding of the included how_to_redeem_code_view layout, as set up in
   * RedeemRewardDialogBindingImpl.
   */
  @NonNull
  public final HowToRedeemCodeViewBinding layoutSecondary;

  /**
   * RedeemRewardDialogBindingImpl passes 2 for _localFieldCount, one observed field for each
   * nested binding.
   */
  protected RedeemRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandTitle, ImageButton cancelButton, RedeemCodeViewBinding layoutMain,
      HowToRedeemCodeViewBinding layoutSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandTitle = brandTitle;
    this.cancelButton = cancelButton;
    this.layoutMain = layoutMain;
    this.layoutSecondary = layoutSecondary;
  }

  @NonNull
  public static RedeemRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the dialog layout to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also creates the two nested bindings, since inflateInternal binds the
    // whole tree, includes and all.
    return ViewDataBinding.<RedeemRewardDialogBinding>inflateInternal(inflater, R.layout.redeem_reward_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static RedeemRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RedeemRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<RedeemRewardDialogBinding>inflateInternal(inflater, R.layout.redeem_reward_dialog, null, false, component);
  }

  public static RedeemRewardDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RedeemRewardDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated redeem_reward_dialog layout.
    return (RedeemRewardDialogBinding)bind(component, view, R.layout.redeem_reward_dialog);
  }
}
