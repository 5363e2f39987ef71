/*
 * Compound view for one numbered intro step: it inflates its layout into itself and copies the
 * text and step-number XML attributes into its two text views.
 */
package com.zenrera.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrera.R

class IntroStep @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
	ConstraintLayout(context, attrs) {

	init {
		View.inflate(context, R.layout.fdl_intro_step, this)

		val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.fdl_intro_step, 0, 0)

		try {
			val text = attributes.getString(R.styleable.fdl_intro_step_fdl_text)
			this.findViewById<TextView>(R.id.fdl_intro_step_text_view).text = text

			// If the attribute is absent, the number shows as 0.
			val step = attributes.getInteger(R.styleable.fdl_intro_step_fdl_step_number, 0)
			this.findViewById<TextView>(R.id.fdl_intro_step_number_text_view).text = step.toString()
		} finally {
			// Runs even if a lookup throws.
			attributes.recycle()
		}
	}
}
