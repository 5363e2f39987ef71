/*
 * Fills the earn-rewards row from its item: bind copies title and description into two text views,
 * and skips each one that is null, which leaves that view's current text, possibly from a recycled
 * row.
 */
package com.vc.voco.features.cardLinking.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.databinding.ItemCondenseEarnRewardsInMinsBinding
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationEarnRewardsInMinsItem

class CondenseEarnRewardsInMinsViewHolder(val binding: ItemCondenseEarnRewardsInMinsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CondenseCardEducationEarnRewardsInMinsItem?) {
        data?.title?.let { binding.textViewPayWithCard.text = it }

        data?.description?.let { binding.textViewLinkCardDescription.text = it }

    }
}
