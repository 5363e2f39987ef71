/*
 * Shows a reward rate as a radio-style row: bind formats the rate, then applies the selected or
 * unselected colour and icon.
 */
package com.vc.voco.features.rewardEducation.views.adapters.viewholders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R

class ViewHolderRewardRate(v: View) : RecyclerView.ViewHolder(v) {

    private val textViewRewardRate: TextView = v.findViewById(R.id.textViewRewardRate)

    fun bind(rewardRate: Int, isSelected: Boolean) {
        // The rate is passed as a String, e.g. 5 becomes "5", so the percentage resource needs a
        // string placeholder; a %d one would throw.
        textViewRewardRate.text = itemView.resources.getString(R.string.percentage , rewardRate.toString())
        // Each branch sets both colour and icon, so a recycled row never keeps its previous
        // selection look.
        if (isSelected)  stateSelected(textViewRewardRate.context)
        else stateUnselected(textViewRewardRate.context)
    }

    private fun stateSelected(context: Context) {
        textViewRewardRate.setTextColor(ContextCompat.getColor(context, R.color.lightTextBlack))
        textViewRewardRate.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_radio_selected), null
        )
    }

    private fun stateUnselected(context: Context) {
        textViewRewardRate.setTextColor(ContextCompat.getColor(context, R.color.grey))
        textViewRewardRate.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_radio_unselected), null
        )
    }
}
