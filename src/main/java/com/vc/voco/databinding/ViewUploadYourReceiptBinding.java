/*
 * Abstract view holder for the view_upload_your_receipt layout. It exposes a continue button, a
 * back image, two text views and a VideoView as final fields. Static factories inflate the layout,
 * attached or detached, or bind an existing root, and all of them pass the same layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass comes from the
 * data binding library, so callers only use this type.
 */
package com.vc.voco.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vc.voco.R;

public abstract class ViewUploadYourReceiptBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView textViewLinkUploadReceiptDescription;

  @NonNull
  public final TextView textViewTaxAndTip;

  /**
   * A VideoView is held directly, so starting, pausing and releasing playback is up to the code
   * that owns this binding.
   */
  @NonNull
  public final VideoView videoViewUploadReceipt;

  /**
   * Stores views that a subclass has resolved; the local field count passes up to ViewDataBinding.
   */
  protected ViewUploadYourReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonContinue, ImageView imageViewBack, TextView textViewLinkUploadReceiptDescription,
      TextView textViewTaxAndTip, VideoView videoViewUploadReceipt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.imageViewBack = imageViewBack;
    this.textViewLinkUploadReceiptDescription = textViewLinkUploadReceiptDescription;
    this.textViewTaxAndTip = textViewTaxAndTip;
    this.videoViewUploadReceipt = videoViewUploadReceipt;
  }

  @NonNull
  public static ViewUploadYourReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and forwards it to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadYourReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_upload_your_receipt and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ViewUploadYourReceiptBinding>inflateInternal(inflater, R.layout.view_upload_your_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ViewUploadYourReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUploadYourReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent, so the caller has to insert the root view.
    return ViewDataBinding.<ViewUploadYourReceiptBinding>inflateInternal(inflater, R.layout.view_upload_your_receipt, null, false, component);
  }

  /**
   * Binding only lines up with the fields when view is the root of a view_upload_your_receipt
   * layout.
   */
  public static ViewUploadYourReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewUploadYourReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns ViewDataBinding, so the result is cast to this layout's type.
    return (ViewUploadYourReceiptBinding)bind(component, view, R.layout.view_upload_your_receipt);
  }
}
