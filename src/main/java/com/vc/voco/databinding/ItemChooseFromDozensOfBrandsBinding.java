/*
 * Exposes typed references to the four views of the brands item layout: a title TextView, a
 * description TextView, a plain View and a VideoView. It also provides the static entry points
 * that inflate or bind R.layout.item_choose_from_dozens_of_brands. There are no bindable
 * variables, so callers set text and drive the VideoView directly through these fields.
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

public abstract class ItemChooseFromDozensOfBrandsBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseFromDozensOfBrandsTitle;

  @NonNull
  public final TextView descriptionText;

  /**
   * Typed only as View, so anything beyond View methods needs a cast to the layout's actual class.
   */
  @NonNull
  public final View imageViewVideo;

  @NonNull
  public final VideoView videoView;

  /**
   * The four views arrive in the order the subclass casts them from its bindings array; the two
   * TextView slots can be swapped without any cast failing.
   */
  protected ItemChooseFromDozensOfBrandsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chooseFromDozensOfBrandsTitle, TextView descriptionText,
      View imageViewVideo, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseFromDozensOfBrandsTitle = chooseFromDozensOfBrandsTitle;
    this.descriptionText = descriptionText;
    this.imageViewVideo = imageViewVideo;
    this.videoView = videoView;
  }

  @NonNull
  public static ItemChooseFromDozensOfBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the item's root
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseFromDozensOfBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseFromDozensOfBrandsBinding>inflateInternal(inflater, R.layout.item_choose_from_dozens_of_brands, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseFromDozensOfBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseFromDozensOfBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemChooseFromDozensOfBrandsBinding>inflateInternal(inflater, R.layout.item_choose_from_dozens_of_brands, null, false, component);
  }

  public static ItemChooseFromDozensOfBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseFromDozensOfBrandsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the mapper build this layout's binding for an already inflated
    // view.
    return (ItemChooseFromDozensOfBrandsBinding)bind(component, view, R.layout.item_choose_from_dozens_of_brands);
  }
}
