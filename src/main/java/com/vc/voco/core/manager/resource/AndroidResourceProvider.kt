/*
 * Looks up drawables, colors and dimensions through the given context to implement
 * ResourceProvider.
 */
package com.vc.voco.core.manager.resource

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

class AndroidResourceProvider(private val context: Context): ResourceProvider {
    /**
     * A null drawable from the context becomes an IllegalStateException whose message carries the
     * id.
     */
    override fun getDrawable(resId: Int): Drawable = kotlin.checkNotNull(context.getDrawable(resId)) {
        "Failed to find the drawable with id: $resId"
    }
    override fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)
    override fun getDimension(resId: Int): Float = context.resources.getDimension(resId)
}
