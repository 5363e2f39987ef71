/*
 * Connects layout XML attributes to view setters through data binding, so layouts can bind
 * heights, margins, selection, focus, scrolling, text watchers and image URLs. Each method is
 * static and stands alone: the generated binding code picks it by the attribute name and passes
 * the view plus the bound value. No method keeps state between calls.
 */
package com.vc.voco.core.extensions

import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlin.jvm.JvmStatic

object BindingAdapterUtility {

    /**
     * The Float is truncated to whole pixels, so 48.7 becomes 48. Assigning the params object back
     * to the view makes it lay out again with the new height.
     */
    @BindingAdapter("android:layout_height")
    @JvmStatic
    fun setLayoutHeight(view: View, height: Float) {
        val params = view.layoutParams
        params.height = height.toInt()
        view.layoutParams = params
    }

    @BindingAdapter("selected")
    @JvmStatic
    fun setSelected(view: View, isSelected: Boolean) {
        view.isSelected = isSelected
    }

    /**
     * A null listener leaves the RecyclerView unchanged.
     */
    @BindingAdapter("rvScrollListener")
    @JvmStatic
    fun setRvScrollListener(rv: RecyclerView, scrollListener: RecyclerView.OnScrollListener?) {
        scrollListener?.let {
            rv.addOnScrollListener(it)
        }
    }

    /**
     * When true, the field becomes focusable by touch and asks for focus. When false, it only
     * stops touch focusability and does not clear focus the field already holds.
     */
    @BindingAdapter("requestFocus")
    @JvmStatic
    fun requestFocus(editText: EditText, requestFocus: Boolean) {
        if(requestFocus) {
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
        } else {
            editText.isFocusableInTouchMode = false
        }
    }

    /**
     * Negative positions are ignored, so -1 can stand for "no scroll".
     */
    @BindingAdapter("smoothScrollToPosition")
    @JvmStatic
    fun smoothScrollToPosition(rv: RecyclerView, position: Int) {
        if (position >= 0) {
            rv.smoothScrollToPosition(position)
        }
    }

    /**
     * Works only with margin-capable layout params. The margin is truncated the same way, so 12.9
     * becomes 12.
     */
    @BindingAdapter("android:layout_marginBottom")
    @JvmStatic
    fun setLayoutMarginBottom(view: View, margin: Float) {
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = margin.toInt()
        view.layoutParams = layoutParams
    }

    @BindingAdapter("textChangedListener")
    @JvmStatic
    fun bindTextWatcher(editText: EditText, textWatcher: TextWatcher?) {
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * An empty URL skips loading entirely, and the ImageView keeps whatever it showed before.
     */
    @BindingAdapter("android:gifUrl")
    @JvmStatic
    fun bindGifUrl(imageView: ImageView, url: String) {
        if ((url.isNotEmpty())) {
            imageView.loadGif(
                url,
                object : RequestListener<Drawable> {
                    // Returning false from both callbacks lets Glide carry on with its normal
                    // handling, so the target still gets the error or the image.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    // Only a GifDrawable gets its loop count set to 1000. Any other drawable is
                    // shown as it is.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        (resource as? GifDrawable)?.setLoopCount(1000)
                        return false
                    }
                },
                false
            )
        }
    }

    /**
     * A null URL is skipped. Any non-null URL is handed on as it is.
     */
    @BindingAdapter("android:loadUrlFitCenter")
    @JvmStatic
    fun loadUrlFitCenter(imageView: ImageView, url: String?) {
        url?.let { imageView.loadUrlFitCenter(it, true) }
    }
}
