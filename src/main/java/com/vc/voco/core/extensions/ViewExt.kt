/*
 * Extension and helper functions for Android views, used from activities, fragments, adapters and
 * data-binding layouts. They cover visibility, button state, debounced clicks, Glide image
 * loading, QR rendering, keyboard focus, spanned text and property animations. Most Glide loaders
 * cache with DiskCacheStrategy.ALL, and several show a spinner placeholder built by
 * circularProcessDrawable. The hide animations leave alpha, scale or translation at their end
 * values, and the matching show animations reset those values before animating back. Every click
 * listener set through setOnSafeClickListener reads and writes the same Time.lastTimeClick, so one
 * debounce window applies across all views that use it.
 */
package com.vc.voco.core.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.vc.voco.R
import com.vc.voco.core.enums.ViewShowTranslateAnimationDirection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.hide() {
    this.visibility = View.INVISIBLE
}

/**
 * Gives a view rounded corners by replacing its background with a tinted copy of
 * corner_sheet_default. A plain ColorDrawable keeps its color. A missing background gets the
 * lightestBrown resource color. Any other drawable type matches no branch and is left as it is.
 */
fun View.setRoundedCorners() {
    val value = this.background

    when (value) {
        is ColorDrawable -> {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.corner_sheet_default)
            drawable?.let {
                // mutate() keeps the tint from changing other views that share the same drawable
                // resource.
                val wrapDrawable = DrawableCompat.wrap(it.mutate())
                DrawableCompat.setTint(
                    wrapDrawable,
                    value.color
                )
                this.background = wrapDrawable
            }
        }
        null -> {
            val drawable = AppCompatResources.getDrawable(context, R.drawable.corner_sheet_default)
            drawable?.let {
                val wrapDrawable = DrawableCompat.wrap(it.mutate())
                val lightestBrown = ContextCompat.getColor(context, R.color.lightestBrown)
                DrawableCompat.setTint(
                    wrapDrawable,
                    Color.parseColor("#" + Integer.toHexString(lightestBrown))
                )
                this.background = wrapDrawable
            }
        }
    }
}

/**
 * Half alpha is the visual cue for the disabled state; enable() restores full opacity and all
 * three flags.
 */
fun Button.disable() {
    this.isFocusable = false
    this.isClickable = false
    this.isEnabled = false
    this.alpha = 0.5f
}

fun Button.enable() {
    this.isFocusable = true
    this.isClickable = true
    this.isEnabled = true
    this.alpha = 1f
}

/**
 * Builds a new Typeface from this family with the given weight and italic flag; the receiver
 * itself is not changed.
 */
fun Typeface.copy(fontWeight: Int, italic: Boolean = false): Typeface {
    return Typeface.create(this, fontWeight, italic)
}

fun View.setOnSafeClickListener(debounce: Long = 500L, action: (View) -> Unit) {
    setOnClickListener { view ->
        // Ignores clicks within [debounce] ms of the last handled safe click.
        val currentTime = System.currentTimeMillis()
        // With the default 500 ms: a click at t=1000 runs, one at t=1300 is dropped (300 is not
        // over 500), and one at t=1600 runs (600 > 500). A dropped click does not move the
        // timestamp.
        if (currentTime - Time.lastTimeClick > debounce) {
            action(view)
            Time.lastTimeClick = currentTime
        }
    }
}

/**
 * A new spinner is created for every request. It is started before it is returned, so it animates
 * while Glide shows it as the placeholder.
 */
private fun ImageView.circularProcessDrawable(): CircularProgressDrawable {
    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.start()
    return circularProgressDrawable
}

/**
 * Crops to the view's bounds first and then rounds the corners of the cropped result; radius is in
 * pixels.
 */
fun ImageView.loadUrlRoundCorner(url: String, radius: Int = 16) {
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(circularProcessDrawable())
        )
        .into(this)
}

/**
 * Same pipeline, but the Int is passed straight to Glide, which loads it as a resource id.
 */
fun ImageView.loadUrlRoundCorner(url: Int, radius: Int = 16) {
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(circularProcessDrawable())
        )
        .into(this)
}

/**
 * With showProcessDrawable false, no transform and no placeholder are applied, so the image keeps
 * the view's own scaleType.
 */
fun ImageView.loadUrl(url: String, showProcessDrawable: Boolean = true) {
    val options = if (showProcessDrawable) {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CenterCrop())
            .placeholder(circularProcessDrawable())
    } else {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(this)
}

/**
 * Like loadUrl, but FitCenter scales the whole image to fit inside the view instead of cropping
 * it.
 */
fun ImageView.loadUrlFitCenter(url: String, showProcessDrawable: Boolean = true) {
    val options = if (showProcessDrawable) {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(FitCenter())
            .placeholder(circularProcessDrawable())
    } else {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(this)
}

/**
 * placeHolder is a drawable resource id that is shown until the load completes.
 */
fun ImageView.loadUrlWithPlaceHolder(url: String, placeHolder: Int) {
    val options = RequestOptions()
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transform(CenterCrop())
        .placeholder(placeHolder)
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(this)
}

/**
 * override(800, 400) asks Glide to decode the image at that target size instead of at the view's
 * size.
 */
fun ImageView.loadUrlSimple(url: String) {
    val options = RequestOptions
        .circleCropTransform()
        .transform(CenterCrop())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .override(800, 400)
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(this)
}

/**
 * Sets a drawable resource directly and synchronously; despite the name, no URL or Glide request
 * is involved.
 */
fun ImageView.loadUrl(icon: Int) {
    this.setImageDrawable(ContextCompat.getDrawable(context, icon))
}

/**
 * The request is tied to the receiver's lifecycle through Glide.with(this), but the image is drawn
 * into imageView, which may be a different view.
 */
fun ImageView.loadUrl(url: String, imageView: ImageView) {
    Glide.with(this).load(url).into(imageView)
}

/**
 * Loads with requestListener attached so the caller is told when the load succeeds or fails.
 * transform picks center-crop or the view's own scaling.
 */
fun ImageView.loadGif(
    url: String,
    requestListener: RequestListener<Drawable>,
    transform: Boolean
) {
    // Only exceptions thrown while the request is being built and started are caught and sent to
    // Crashlytics; failures of the load itself reach requestListener instead.
    try {
        if (transform) {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(CenterCrop())
            Glide.with(context)
                .load(url)
                .apply(options)
                .listener(requestListener)
                .into(this)
        } else {
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context)
                .load(url)
                .apply(options)
                .listener(requestListener)
                .into(this)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 * Builds a Static Maps request for a 400x200 image at zoom 16. The map is centered on the given
 * coordinates and has a marker at the same point. It then loads the image through loadUrl, with
 * the spinner and center crop.
 */
fun ImageView.loadGoogleMapImage(latitude: Double, longitude: Double) {
    val mapsUrl =
        "https://maps.googleapis.com/maps/api/staticmap?zoom=16&center=$latitude,$longitude&size=400x200&style=element:geometry%7Ccolor:0xe6e6e6&style=element:labels.icon%7Cvisibility:off&style=element:labels.text.fill%7Ccolor:0x616161&style=element:labels.text.stroke%7Ccolor:0xf5f5f5&style=feature:administrative%7Cvisibility:on&style=feature:administrative%7Celement:labels.text%7Ccolor:0xeaeaea%7Csaturation:0%7Clightness:0%7Cvisibility:on&style=feature:administrative%7Celement:labels.text.fill%7Ccolor:0x7b989c%7Cvisibility:on&style=feature:administrative.land_parcel%7Celement:labels.text.fill%7Ccolor:0xbdbdbd&style=feature:landscape%7Ccolor:0xe6e6e6%7Csaturation:0%7Clightness:0%7Cvisibility:on&style=feature:landscape.natural.landcover%7Celement:geometry.fill%7Chue:0x00ff66%7Cvisibility:off&style=feature:landscape.man_made%7Celement:geometry%7Ccolor:0xFDF9F4&style=feature:poi%7Cvisibility:off&style=feature:poi%7Celement:geometry%7Ccolor:0xeeeeee&style=feature:poi%7Celement:labels.text.fill%7Ccolor:0x757575&style=feature:poi.attraction%7Celement:geometry.fill%7Cvisibility:off&style=feature:poi.park%7Celement:geometry%7Ccolor:0xe5e5e5&style=feature:poi.park%7Celement:geometry.fill%7Ccolor:0x99e696%7Clightness:15%7Cvisibility:on&style=feature:poi.park%7Celement:labels%7Ccolor:0xff0000%7Cvisibility:off&style=feature:poi.park%7Celement:labels.text.fill%7Ccolor:0x9e9e9e&style=feature:road%7Cvisibility:on&style=feature:road%7Celement:geometry%7Ccolor:0xffffff&style=feature:road.arterial%7Celement:geometry%7Clightness:100&style=feature:road.arterial%7Celement:labels.icon%7Cvisibility:off&style=feature:road.arterial%7Celement:labels.text.fill%7Ccolor:0x757575&style=feature:road.highway%7Celement:geometry%7Ccolor:0xffffff%7Clightness:-5&style=feature:road.highway%7Celement:geometry.stroke%7Ccolor:0xffffff%7Cweight:2&style=feature:road.highway%7Celement:labels.icon%7Cweight:0.5&style=feature:road.highway%7Celement:labels.text.fill%7Ccolor:0x616161&style=feature:road.local%7Clightness:45&style=feature:road.local%7Celement:geometry%7Clightness:100&style=feature:road.local%7Celement:labels.text.fill%7Ccolor:0x9e9e9e&style=feature:transit.line%7Cweight:0.5&style=feature:transit.line%7Celement:geometry%7Ccolor:0xe5e5e5&style=feature:transit.station%7Celement:geometry%7Ccolor:0xeeeeee&style=feature:water%7Ccolor:0x63aecc%7Csaturation:-20%7Clightness:45%7Cvisibility:on&style=feature:water%7Celement:geometry%7Ccolor:0x63aecc%7Csaturation:-20%7Clightness:45&style=feature:water%7Celement:labels.text.fill%7Ccolor:0x9e9e9e&markers=icon:https://cdn.example/images/search/static-business-marker.png%7C$latitude,$longitude&key=YOUR_GOOGLE_MAPS_API_KEY"
    loadUrl(mapsUrl)
}

fun EditText.getTrimmedText():String{
    // Trims both ends and collapses each inner run of whitespace to one space, e.g. "  a \n  b  "
    // becomes "a b".
    return text.toString().trim().replace(Regex("\\s+"), " ")
}

/**
 * Does nothing unless the view already holds focus. post() delays the request until the current
 * message has been handled.
 */
private fun showTheKeyboardNow(view: View) {
    if (view.isFocused) {
        view.post {
            val imm: InputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * If the window has no focus yet, showing the keyboard is deferred until it gains focus. The
 * listener removes itself after the first gain, so it fires at most once.
 */
fun View.focusAndShowKeyboard() {
    requestFocus()
    if (hasWindowFocus()) {
        showTheKeyboardNow(this)
    } else {
        viewTreeObserver.addOnWindowFocusChangeListener(object :
            ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (hasFocus) {
                    showTheKeyboardNow(this@focusAndShowKeyboard)
                    viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
            }
        })
    }
}

/**
 * Shows message followed by window, with window drawn at 70% size. For example, message "Closed "
 * (7 chars) and window "9-5" (3 chars) give a span over 7..10.
 */
fun TextView.setNoDineInText(message: String, window: String) {
    val stringBuilder = SpannableString(
        message + window
    )
    stringBuilder.setSpan(
        RelativeSizeSpan(0.7f),
        message.length,
        message.length + window.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )
    this.setText(stringBuilder)
}

fun TextView.setTextAnimation(
    text: String,
    duration: Long = 300
) {
    // Starts the fade-out, which leaves the view invisible at alpha 0.
    fadOutAnimation(duration) 
    // animate() returns the animator that the fade-out just configured, so this end action runs
    // once the fade-out finishes: the text is swapped and the view fades back in.
    animate().withEndAction {
        setText(text)
        fadInAnimation(duration) 
    }
}

/**
 * No start() call is needed, because a ViewPropertyAnimator starts on its own at the next frame.
 * visibility is applied only after alpha reaches 0.
 */
fun View.fadOutAnimation(
    duration: Long = 300,
    visibility: Int = View.INVISIBLE
) {
    this.animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction {
            this.visibility = visibility
        }
}

fun View.fadInAnimation(duration: Long = 300) {
    // Alpha is reset to 0 first, so the fade always runs from fully transparent, even after a hide
    // that left alpha at 0.
    this.alpha = 0f
    this.visibility = View.VISIBLE
    this.animate()
        .alpha(1f)
        .setDuration(duration)
        .withEndAction {
        }
}

fun ImageView.generateQRCode(content: String) {
    val qrCodeWriter = QRCodeWriter()
    try {
        // Encodes content as a 200x200 QR matrix. Each true cell becomes a black pixel and each
        // false cell a white one in an RGB_565 bitmap, which has no alpha channel.
        val bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, 200, 200)
        val width = bitMatrix.width
        val height = bitMatrix.height
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        setImageBitmap(bmp)
    } catch (e: WriterException) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance()
            .recordException(Throwable("${e.message} QR Scan could not write it content"))

    }

}

/**
 * Data-binding adapter for the "image" attribute in layouts. imageUrl may be null and is passed to
 * Glide unchanged.
 */
@BindingAdapter("image")
fun loadImage(view: ImageView, imageUrl: String?) {
    Glide.with(view.context)
        .load(imageUrl)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
        .into(view)
}

fun ImageView.setupHeartAnimation(
    coroutineScope: CoroutineScope,
    animationView: ImageView,
    delay: Long = 400L,
    onAnimationComplete: () -> Unit
) {
    // heart_animation must be a frame animation, or the AnimationDrawable cast below throws
    // ClassCastException. The receiver's own image is cleared while the overlay plays.
    animationView.setBackgroundResource(R.drawable.heart_animation)
    animationView.show()
    this.setImageResource(0)

    val animationDrawable = animationView.background as AnimationDrawable
    animationDrawable.start()
    // With the default 400 ms, onAnimationComplete runs at about 400 ms and the overlay is removed
    // at about 800 ms. At that point the receiver shows the thick heart icon. These are view
    // calls, so the scope must dispatch on the main thread. Cancelling the scope skips whatever
    // steps remain.
    coroutineScope.launch {
        delay(delay)
        onAnimationComplete()
        delay(delay)
        animationView.gone()
        animationView.background = null
        this@setupHeartAnimation.setImageResource(R.drawable.ic_heart_thick_strokes)
    }
}

/**
 * Collapses to GONE, leaving alpha and scaleY at 0; animateShowScaleY resets both before growing
 * the view back.
 */
fun View.animateHideScaleY(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    animate()
        .alpha(0f)
        .scaleY(0f)
        .setDuration(duration)
        .withEndAction {
            this.visibility = View.GONE
            onEnd?.invoke()
        }
        .start()
}

/**
 * Slides the view up by its own height while fading. For example, a height of 120 px ends at
 * translationY -120, and the view is then GONE.
 */
fun View.animateHideTranslateY(duration: Long = 300, onEnd: (() -> Unit)? = null) {
    animate()
        .alpha(0f)
        .translationY(-this.height.toFloat())
        .setDuration(duration)
        .withEndAction {
            this.visibility = View.GONE
            onEnd?.invoke()
        }
        .start()
}

fun View.animateShowTranslateY(
    duration: Long = 500,
    direction: ViewShowTranslateAnimationDirection = ViewShowTranslateAnimationDirection.DOWN
) {
    // The view is made visible first so it gets laid out. Its real height is then known in
    // onPreDraw, just before the first frame draws.
    this.visibility = View.VISIBLE

    this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself first, so the setup runs once per call. Returning true
            // lets that frame draw.
            this@animateShowTranslateY.viewTreeObserver.removeOnPreDrawListener(this)

            this@animateShowTranslateY.alpha = 0f
            // DOWN starts one height above (for a height of 120: from -120 to 0), and UP starts
            // one height below. Any other direction keeps the current translation and only fades
            // in.
            if (direction == ViewShowTranslateAnimationDirection.DOWN) {
                this@animateShowTranslateY.translationY = -this@animateShowTranslateY.height.toFloat()
            } else if (direction == ViewShowTranslateAnimationDirection.UP) {
                this@animateShowTranslateY.translationY = this@animateShowTranslateY.height.toFloat()
            }
            this@animateShowTranslateY.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()

            return true
        }
    })
}

/**
 * Grows the view from scaleY 0 to 1 while fading in, with its starting values set in the first
 * pre-draw pass once it has been laid out.
 */
fun View.animateShowScaleY(duration: Long = 500) {
    this.visibility = View.VISIBLE

    this.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            this@animateShowScaleY.viewTreeObserver.removeOnPreDrawListener(this)


            this@animateShowScaleY.alpha = 0f
            this@animateShowScaleY.scaleY = 0f
            this@animateShowScaleY.animate()
                .alpha(1f)
                .scaleY(1f)
                .setDuration(duration)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
            return true
        }
    })
}

fun RecyclerView.animateStartup() {
    runCatching {
        // The layoutAnimation plays on the next layout pass. The listener is set right after
        // scheduling, before that pass runs.
        this.scheduleLayoutAnimation()
        this.layoutAnimationListener = object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Clearing layoutAnimation stops later layouts, such as data changes, from playing
                // the startup animation again.
                layoutAnimation = null
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        }
    }
}
