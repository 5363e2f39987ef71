/*
 * Typed binding for the item_earn_rewards_card layout, exposing a link-card button, a description
 * label and a VideoView. The inflate overloads create the views from the layout, and bind wraps
 * views that already exist. Overloads without a component pass on DataBindingUtil's default
 * component. All of them end in ViewDataBinding, which picks the concrete binding from the layout
 * id.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemEarnRewardsCardBinding extends ViewDataBinding {
  /**
   * Button view, assigned once in the constructor.
   */
  @NonNull
  public final Button buttonLinkCard;

  /**
   * Text view for the description, final after construction.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * VideoView from the layout, also final after construction.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * The parameter order is button, description, video. The subclass has to pass its mapped views
   * in this order even where their slot numbers differ.
   */
  protected ItemEarnRewardsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonLinkCard, TextView descriptionText, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLinkCard = buttonLinkCard;
    this.descriptionText = descriptionText;
    this.videoView = videoView;
  }

  /**
   * root may be null. The inflated view is attached only when attachToRoot is true.
   */
  @NonNull
  public static ItemEarnRewardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarnRewardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding to build, and the result is cast to this
    // type.
    return ViewDataBinding.<ItemEarnRewardsCardBinding>inflateInternal(inflater, R.layout.item_earn_rewards_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEarnRewardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEarnRewardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller is responsible for adding the returned root to a hierarchy.
    return ViewDataBinding.<ItemEarnRewardsCardBinding>inflateInternal(inflater, R.layout.item_earn_rewards_card, null, false, component);
  }

  public static ItemEarnRewardsCardBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEarnRewardsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate to pick the binding.
    return (ItemEarnRewardsCardBinding)bind(component, view, R.layout.item_earn_rewards_card);
  }
}
