/*
 * Builds a FrameLayout that inflates a button-and-badge layout into itself, then exposes the inner
 * button and lets callers set the badge text. Inflation runs from the init block during
 * construction. In the layout editor preview it returns early, so the lateinit fields stay unset
 * there. Calling setBadgeText or getButton in that case throws.
 */
package com.vc.voco.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.vc.voco.R

class SeatedTimeSlotPercentageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mRoot: View
    private lateinit var button: Button
    private lateinit var percentageBadge: TextView

    init {
        init(context)
    }

    private fun init(context: Context) {
        if (isInEditMode) {
            return
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Passing this as the root attaches the layout to this view and returns this view. The
        // lookups below therefore search its children.
        val root = inflater.inflate(R.layout.button_time_slot_percentage_layout, this)
        root?.let {
            mRoot = it.findViewById(R.id.root)
            button = it.findViewById(R.id.button)
            percentageBadge = it.findViewById(R.id.percentageBadge)
        }
    }

    fun setBadgeText(text: String) {
        percentageBadge.setText(text)
    }

    /**
     * Callers reach the inner button here, for example to attach listeners.
     */
    fun getButton():Button {
        return button
    }
}
