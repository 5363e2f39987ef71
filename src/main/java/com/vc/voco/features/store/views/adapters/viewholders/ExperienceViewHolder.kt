/*
 * Fills an experience card from an Experience and wires its checkout button to a position
 * callback; every view is overwritten from the item, so a reused holder keeps nothing from its
 * previous item.
 */
package com.vc.voco.features.store.views.adapters.viewholders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Experience
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener

class ExperienceViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewName: TextView = v.findViewById(R.id.textViewName)
    private val textViewPrice: TextView = v.findViewById(R.id.textViewPrice)
    private val textViewDate: TextView = v.findViewById(R.id.textViewDate)
    private val imageViewExperience: ImageView = v.findViewById(R.id.imageViewExperience)
    private val buttonCheckout: Button = v.findViewById(R.id.buttonCheckout)
    fun bind(item: Experience, position: Int, onItemClick: (Int) -> Unit) {
        // Combines the time pattern and the date pattern for experienceTime with the given
        // separator into one line of text.
        textViewDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(item.experienceTime, "h:mm a", "EE MMMM d, yyyy", "  | ", false, false, false)
        textViewName.apply {
            text = item.name
        }

        // With empty pricing the price text is cleared in this bind.
        if (item.pricing.isNotEmpty()){
            // Only the first pricing entry is shown, converted to a whole number and grouped by
            // the default locale, e.g. 1234 becomes $1,234.
            textViewPrice.text = "$" + String.format("%,d", item.pricing[0].price.toInt())
        } else {
            textViewPrice.text = ""
        }
        imageViewExperience.loadUrl(item.primaryImage.style.medium)

        buttonCheckout.apply {
            // The callback gets the position passed to this bind, not a position read at click
            // time.
            setOnSafeClickListener {
                onItemClick(position)
            }
        }

    }
}
