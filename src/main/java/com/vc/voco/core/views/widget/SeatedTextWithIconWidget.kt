/*
 * Turns layout attributes into a ready icon-plus-text view inside a FrameLayout. Construction
 * inflates the bound layout, reads the styled attributes once, and pushes each set value onto the
 * binding. The attribute array is recycled right after that, so every read must happen within
 * initViews. Font weight is applied last, on top of whatever typeface is already in place, and a
 * failure there is reported to Crashlytics instead of being thrown.
 */
package com.vc.voco.core.views.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.R
import com.vc.voco.core.extensions.copy
import com.vc.voco.core.extensions.getColorOrNull
import com.vc.voco.core.extensions.getFontFamilyOrNull
import com.vc.voco.core.extensions.getIntOrNull
import com.vc.voco.core.extensions.getTextSizeInPxOrNull
import com.vc.voco.databinding.WidgetTextWithIconBinding

class SeatedTextWithIconWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * itself.
     */
    private val binding: WidgetTextWithIconBinding = WidgetTextWithIconBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * declaration order, and initViews reads this array.
     */
    private val attributes: TypedArray =
        context.theme.obtainStyledAttributes(attrs, R.styleable.TextWithIconWidgetAttrs, 0, 0)

    init {
        initViews()
        // Recycling must come after initViews, because reading a recycled TypedArray is not
        // allowed.
        attributes.recycle()
    }

    // The numbers below are indices into R.styleable.TextWithIconWidgetAttrs.
    private fun getDrawableStart(attrs: TypedArray): Drawable? =
        attrs.getDrawable(2)

    private fun getText(attrs: TypedArray): String? =
        attrs.getString(3)

    private fun getFontFamily(attrs: TypedArray): Typeface? =
        attrs.getFontFamilyOrNull(context, 6)

    private fun getTextColor(attrs: TypedArray): Int? =
        attrs.getColorOrNull(1)

    private fun getTextSize(attrs: TypedArray): Int? =
        attrs.getTextSizeInPxOrNull(0)

    private fun getTextFontWeight(attrs: TypedArray): Int? =
        attrs.getIntOrNull(8)

    private fun getTextAllCaps(attrs: TypedArray): Boolean =
        attrs.getBoolean(5, false)

    private fun getLetterSpacing(attrs: TypedArray): Float =
        attrs.getFloat(7, 0.01f)

    private fun getMaxLines(attrs: TypedArray): Int? =
        attrs.getIntOrNull(4)

    /**
     * Optional attributes are applied only when present, so the layout's own defaults stay
     * otherwise. All caps falls back to false and letter spacing to 0.01f. Returns null when no
     * font weight is set, otherwise the Result of applying it, which init ignores.
     */
    private fun initViews(): Result<Unit>? {
        with(binding) {
            getDrawableStart(attributes)?.let { drawableStart ->
                imageViewStart.setImageDrawable(drawableStart)
            }
            // Assigned even when the attribute is missing, so the text then receives null.
            text = getText(attributes)
            getFontFamily(attributes)?.let { fontFamily ->
                typeface = fontFamily
            }
            getTextColor(attributes)?.let { textColor ->
                setTextColor(textColor)
            }
            getTextSize(attributes)?.let { textSize ->
                setTextSize(textSize)
            }
            setTextAllCaps(getTextAllCaps(attributes))
            setTextLetterSpacing(getLetterSpacing(attributes))
            setTextMaxLines(getMaxLines(attributes))
        }
        // Runs after the font family is set, so the weight is derived from the typeface currently
        // on textView.
        return getTextFontWeight(attributes)?.let { textFontWeight ->
            runCatching {
                binding.typeface = binding.textView.typeface.copy(textFontWeight)
            }.onFailure { throwable ->
                FirebaseCrashlytics.getInstance()
                    .recordException(NullPointerException("textFontWeight not supported before api level 28: ${throwable.printStackTrace()}"))
            }
        }
    }
}
