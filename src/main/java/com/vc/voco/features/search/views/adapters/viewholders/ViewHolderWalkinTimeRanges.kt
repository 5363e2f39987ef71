/*
 * Binds one walk-in time range row. The selected row shows its indicator with the time text at
 * full opacity, and every row shows its slot's reward percentage through a string resource.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.bribenor.data.dto.WalkinTimeRange

class ViewHolderWalkinTimeRanges(v: View) : RecyclerView.ViewHolder(v) {
    private val imageViewSelectionIndicator: ImageView = v.findViewById(R.id.selectionIndicator)
    private val textViewTimeRange: TextView = v.findViewById(R.id.textViewTimeRange)
    private val textViewTimeRangeReward: TextView = v.findViewById(R.id.textViewTimeRangeReward)

    fun bind(
        walkinTimeRanges: WalkinTimeRange,
        isSelected: Boolean,
    ) {
        // INVISIBLE rather than GONE keeps the indicator's space, so selected and unselected rows
        // stay aligned. Unselected time text is dimmed to half opacity.
        imageViewSelectionIndicator.visibility = if (isSelected) {
            textViewTimeRange.alpha = 1.0f
            View.VISIBLE
        } else {
            textViewTimeRange.alpha = 0.5f
            View.INVISIBLE
        }
        textViewTimeRange.text = walkinTimeRanges.timeString
        // A null slot passes null as the format argument.
        textViewTimeRangeReward.text = itemView.resources.getString(
            R.string.reward_percentage,
            walkinTimeRanges.slot?.rewardPercent
        )
    }
}
