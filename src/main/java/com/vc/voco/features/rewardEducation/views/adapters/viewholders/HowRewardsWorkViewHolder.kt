/*
 * Binds a how-rewards-work row by putting the item's description into its subtitle.
 */
package com.vc.voco.features.rewardEducation.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.databinding.ItemHowRewardsWorkBinding
import com.vc.voco.features.rewardEducation.views.adapters.models.HowRewardsWorkItem

open class HowRewardsWorkViewHolder(val binding:ItemHowRewardsWorkBinding)
    :RecyclerView.ViewHolder(binding.root) {
     open fun bind(item:HowRewardsWorkItem?){
       // Null item or description skips the update, leaving any earlier subtitle.
       item?.description?.let {
           binding.subTitle.setText(it)
       }
     }
}
