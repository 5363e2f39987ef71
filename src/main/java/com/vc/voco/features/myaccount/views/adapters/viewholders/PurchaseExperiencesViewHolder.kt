/*
 * Binds one past experience row with its name and a formatted experience date.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.AccountExperience
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R

class PurchaseExperiencesViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val experience: TextView = v.findViewById(R.id.experienceItemViewName)
    private val date: TextView = v.findViewById(R.id.experienceItemViewDate)

    fun bind(experience: AccountExperience) {
        this.experience.text = experience.name
        // Text size and compound drawables are set on every bind, so a recycled view always shows
        // 20sp text with no icons.
        this.experience.textSize = 20f
        this.experience.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        // The pattern "MMM d, yyyy" gives a short month name, an unpadded day and a four-digit
        // year.
        date.text = SeatedDateTimeUtils.getDateStringFromDate(
            experience.data.experienceTime,
            "MMM d, yyyy",
            false,
            false
        )
    }
}
