/*
 * Draws one reward-rate row for RewardRatePickerRecyclerViewAdapter: the rate as a percentage with
 * a radio icon at the text's end. bind picks the selected or unselected style, which sets the text
 * color and swaps the icon.
 */
package com.vc.voco.features.rewardEducation

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R

class ViewHolderRewardRate(v: View): RecyclerView.ViewHolder(v) {
    private val textViewRewardRate: TextView = v.findViewById(R.id.textViewRewardRate)

    fun bind(rewardRate: Int, isSelected: Boolean) {
        // The percent sign is appended after the value, so 15 shows as "15%".
        textViewRewardRate.text = "$rewardRate%"

        val context = textViewRewardRate.context

        // Both branches restyle the row on every bind because recycled holders keep the color and
        // icon from their previous position.
        if (isSelected)
            stateSelected(context)
        else
            stateUnselected(context)
    }

    private fun stateSelected(context: Context) {
        textViewRewardRate.setTextColor(ContextCompat.getColor(context, R.color.lightTextBlack))
        // The icon goes in the end slot; null for the other slots removes any drawable left from
        // earlier binds.
        textViewRewardRate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_radio_selected), null)
    }

    private fun stateUnselected(context: Context) {
        textViewRewardRate.setTextColor(ContextCompat.getColor(context, R.color.grey))
        textViewRewardRate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_radio_unselected), null)

    }
}
