/*
 * Publishes loadImage to Java callers as ImageKt and lets data-binding layouts set an "image"
 * attribute, which Glide loads into the ImageView.
 */
@file:JvmName("ImageKt")

package com.vc.voco.core.models

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

@BindingAdapter("image")
fun loadImage(view: ImageView, imageUrl: String?) {
    Glide.with(view.context)
        .load(imageUrl)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(view)
}
