package com.vc.voco.features.rewardEducation

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R

class ViewHolderReward(v: View): RecyclerView.ViewHolder(v) {
    private val textViewReward: TextView = v.findViewById(R.id.textViewRewardAmount)

    fun bind(reward: Int, isSelected: Boolean) {
        // The first $ is literal and the second starts the template, so 25 shows as "$25".
        textViewReward.text = "$$reward"

        val context = textViewReward.context

        // Both states set colour and icon, so a recycled view never keeps the previous row's look.
        if (isSelected)
            stateSelected(context)
        else
            stateUnselected(context)
    }

    /**
     * Selected rows use dark text and the selected radio icon on the right.
     */
    private fun stateSelected(context: Context) {
        textViewReward.setTextColor(ContextCompat.getColor(context, R.color.lightTextBlack))
        textViewReward.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_radio_selected), null)
    }

    private fun stateUnselected(context: Context) {
        textViewReward.setTextColor(ContextCompat.getColor(context, R.color.grey))
        textViewReward.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_radio_unselected), null)

    }
}
