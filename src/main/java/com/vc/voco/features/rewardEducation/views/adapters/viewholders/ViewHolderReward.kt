/*
 * Shows one reward amount as a radio-style row: bind formats the amount, then picks the selected
 * or unselected look.
 */
package com.vc.voco.features.rewardEducation.views.adapters.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R

class ViewHolderReward(v: View) : RecyclerView.ViewHolder(v) {

    private val textViewReward: TextView = v.findViewById(R.id.textViewRewardAmount)

    fun bind(reward: Int, isSelected: Boolean) {
        // The Int goes in as the format argument of dollar_sign_with_value, e.g. reward 25 fills
        // its placeholder with 25.
        textViewReward.text = itemView.resources.getString(R.string.dollar_sign_with_value , reward)
        // Both branches set colour and icon, so each bind fully overwrites the state a recycled
        // row had.
        if (isSelected)  stateSelected(textViewReward.context)
        else stateUnselected(textViewReward.context)
    }

    private fun stateSelected(context: Context) {
        textViewReward.setTextColor(ContextCompat.getColor(context, R.color.lightTextBlack))
        // Only the right-side drawable is set; passing null clears the other three sides.
        textViewReward.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_radio_selected), null
        )
    }

    private fun stateUnselected(context: Context) {
        textViewReward.setTextColor(ContextCompat.getColor(context, R.color.grey))
        textViewReward.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_radio_unselected), null
        )
    }
}
