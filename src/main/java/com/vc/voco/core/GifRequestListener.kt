/*
 * Glide request listener that plays a loaded GIF once and calls navigate when its animation ends,
 * or calls navigate at once if loading fails. After any resource is ready, GIF or not, animate is
 * posted to the calling thread's looper 300 ms later. Both callbacks return false, so Glide still
 * hands the result to the target.
 */
package com.vc.voco.core

import android.graphics.drawable.Drawable
import android.os.Handler

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GifRequestListener(
    private val navigate: () -> Unit,
    private val animate: () -> Unit,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        navigate()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Non-GIF drawables get no end callback, so for them navigate never runs from here.
        if (resource is GifDrawable) {
            resource.apply {
                // A loop count of 1 lets the animation finish, which is what fires onAnimationEnd.
                setLoopCount(1)
                registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable) {
                        navigate()
                    }
                })
            }
        }
        // Start the animation shortly after the resource is ready
        Handler().postDelayed({ animate() }, 300)
        return false
    }
}
