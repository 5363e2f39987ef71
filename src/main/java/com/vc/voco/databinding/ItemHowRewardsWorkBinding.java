/*
 * Exposes the subtitle text and video view of the item_how_rewards_work layout as public final
 * fields. Static factories either inflate that layout or bind a view already inflated from it.
 * Each short overload fills in the default binding component and forwards to its deprecated
 * counterpart. That counterpart hands the layout id to the data binding base class, which builds
 * the concrete subclass.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ItemHowRewardsWorkBinding extends ViewDataBinding {
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Fields are set once here in parameter order, subTitle then videoView, and subclasses must pass
   * them in that order.
   */
  protected ItemHowRewardsWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subTitle, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitle = subTitle;
    this.videoView = videoView;
  }

  @NonNull
  public static ItemHowRewardsWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHowRewardsWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHowRewardsWorkBinding>inflateInternal(inflater, R.layout.item_how_rewards_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHowRewardsWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHowRewardsWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller is responsible for adding the returned root to a
    // hierarchy.
    return ViewDataBinding.<ItemHowRewardsWorkBinding>inflateInternal(inflater, R.layout.item_how_rewards_work, null, false, component);
  }

  public static ItemHowRewardsWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHowRewardsWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the item_how_rewards_work layout id.
    return (ItemHowRewardsWorkBinding)bind(component, view, R.layout.item_how_rewards_work);
  }
}
