/*
 * Compound button view that inflates a layout holding a background, a title, a progress spinner
 * and a success icon, then reads title and priority from XML attributes. Setting state shows
 * exactly one of the title, spinner or icon, and setting priority swaps the background drawable
 * and the title colour. The view fields are bound in init before any setter runs, because each
 * setter writes to those views.
 */
package com.zenrera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.CTAButtonState
import com.zenrera.R

internal class CTAButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val backgroundView: View
    private val titleView: TextView
    private val progressView: ProgressBar
    private val successIconView: ImageView

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
        }


    /**
     * A property initializer stores the default directly without running the setter, so init calls
     * applyState itself to make the visibilities match NORMAL.
     */
    var state: CTAButtonState = CTAButtonState.NORMAL
        set(value) {
            field = value
            applyState(value)
        }

    /**
     * If the XML gives no priority, applyPriority never runs, and the background and colour
     * defined by the layout stay.
     */
    var priority: ButtonStyle = ButtonStyle.PRIMARY
        set(value) {
            field = value
            applyPriority(value)
        }

    init {
        inflate(context, R.layout.fdl_cta_button, this)

        backgroundView = findViewById(R.id.fdl_cta_button_background_view)
        titleView = findViewById(R.id.fdl_cta_button_title)
        progressView = findViewById<ProgressBar>(R.id.fdl_cta_progress_view)
        successIconView = findViewById<ImageView>(R.id.fdl_cta_success_icon)


        // Title and priority are assigned only when present in XML, and only after the views are
        // found, because their setters update those views.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.fdl_cta_button)

        val titleStr = typedArray.getString(R.styleable.fdl_cta_button_fdl_cta_button_title)
        if (titleStr != null) {
            title = titleStr
        }
        val priorityRaw =
            typedArray.getString(R.styleable.fdl_cta_button_fdl_cta_button_priority)
        if (priorityRaw != null) {
            val priority = ButtonStyle.fromValue(priorityRaw)
            // A null from fromValue falls back to PRIMARY.
            this.priority = priority ?: ButtonStyle.PRIMARY

        }

        // The typed array is recycled only after both reads, because reading a recycled TypedArray
        // fails.
        typedArray.recycle()

        applyState(state)
    }

    private fun applyPriority(value: ButtonStyle) {
        when (value) {
            ButtonStyle.PRIMARY -> {
                backgroundView?.run {
                    background = ContextCompat.getDrawable(context, R.drawable.fdl_cta_button_background)
                }

                titleView?.run {
                    setTextColor(ContextCompat.getColor(context, R.color.fdl_ctaButtonTitlePrimaryColor))
                }
            }

            ButtonStyle.SECONDARY -> {
                backgroundView?.run {
                    background = ContextCompat.getDrawable(context, R.drawable.fdl_cta_button_secondary_background)
                }

                titleView?.run {
                    setTextColor(ContextCompat.getColor(context, R.color.fdl_ctaButtonTitleSecondaryColor))
                }
            }

        }
    }

    /**
     * Each branch sets all three views, so switching between any two states leaves no stale
     * visibility.
     */
    private fun applyState(value: CTAButtonState) {
        when (value) {
            CTAButtonState.NORMAL -> {
                titleView.visibility = View.VISIBLE
                progressView.visibility = View.GONE
                successIconView.visibility = View.GONE
            }
            CTAButtonState.IN_PROGRESS -> {
                titleView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
                successIconView.visibility = View.GONE
            }
            CTAButtonState.SUCCESSFUL -> {
                titleView.visibility = View.GONE
                progressView.visibility = View.GONE
                successIconView.visibility = View.VISIBLE
            }
        }
    }
}
