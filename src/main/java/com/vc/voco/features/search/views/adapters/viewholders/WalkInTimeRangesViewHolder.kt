/*
 * Fills a walk-in time-range row from a WalkinTimeRange and a selection flag. It shows or hides
 * the selection mark, sets the range text and puts the reward percent into a string resource.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.WalkinTimeRange
import com.vc.voco.R
import com.vc.voco.databinding.ItemWalkInTimeRangeBinding

@SuppressLint("SetTextI18n")
class WalkInTimeRangesViewHolder(val binding: ItemWalkInTimeRangeBinding) : RecyclerView.ViewHolder(
        binding.root) {

    fun bind(walkinTimeRanges : WalkinTimeRange, isSelected: Boolean) { binding.apply {

        // INVISIBLE keeps the indicator's space, so selected and unselected rows keep the same
        // layout.
        selectionIndicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        textViewTimeRange.text = walkinTimeRanges.timeString
        // The slot is nullable, so a missing slot passes null as the format argument.
        textViewTimeRangeReward.text =
            itemView.resources.getString(R.string.reward_percentage, walkinTimeRanges.slot?.rewardPercent)
    } }

}
