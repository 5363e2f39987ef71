/*
 * Fills a partner reward row's binding with the full name, a month/day approval date and the
 * reward amount.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.PartnerStatusReward
import com.vc.voco.databinding.ItemReferralPartnerRewardBinding

class ReferralPartnerRewardViewHolder(private val binding: ItemReferralPartnerRewardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PartnerStatusReward) {
        binding.name = "${item.firstName} ${item.lastName}"
        // The length check guards substring(8, 10). For a value shaped "YYYY-MM-DD..." the date
        // reads "MM/DD", and null or shorter values give an empty date.
        val approvedAt = item.receiptApprovedAt?.takeIf { it.length >= 10 }
        val month = approvedAt?.substring(5, 7)
        val day = approvedAt?.substring(8, 10)
        binding.date = if (approvedAt != null) "$month/$day" else ""
        binding.reward = item.rewardAmount
    }
}
