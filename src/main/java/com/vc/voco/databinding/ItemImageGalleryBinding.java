/*
 * Abstract binding for item_image_gallery that carries one bindable variable, an Image held in
 * mItem. It has a public getter and an abstract setter that the concrete subclass implements.
 * Static factories inflate that layout or bind an existing view. The short overloads supply the
 * default binding component and forward to their deprecated counterparts, which pass the layout id
 * to the data binding base class.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bribenor.data.dto.Image;
import com.vc.voco.R;

public abstract class ItemImageGalleryBinding extends ViewDataBinding {
  /**
   * Bindable, and its BR id, item, is the one the subclass uses when it reports a change.
   */
  @Bindable
  protected Image mItem;

  protected ItemImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The concrete subclass stores the value and schedules a rebind so the image view follows it.
   */
  public abstract void setItem(@Nullable Image item);

  @Nullable
  public Image getItem() {
    // Returns the last value given to setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ItemImageGalleryBinding>inflateInternal(inflater, R.layout.item_image_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageGalleryBinding>inflateInternal(inflater, R.layout.item_image_gallery, null, false, component);
  }

  public static ItemImageGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the item_image_gallery layout id.
    return (ItemImageGalleryBinding)bind(component, view, R.layout.item_image_gallery);
  }
}
