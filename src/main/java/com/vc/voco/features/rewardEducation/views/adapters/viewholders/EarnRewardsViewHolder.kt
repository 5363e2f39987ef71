/*
 * Binds an earn-rewards card: description text plus a link-card button that calls back to the
 * caller.
 */
package com.vc.voco.features.rewardEducation.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.ItemEarnRewardsCardBinding
import com.vc.voco.features.rewardEducation.views.adapters.models.EarnRewardsItem

open class EarnRewardsViewHolder(private val binding: ItemEarnRewardsCardBinding):RecyclerView.ViewHolder(binding.root){

   open fun bind(data:EarnRewardsItem?,linkCardCallback: ()->Unit){
       // A null item or description leaves the text untouched, so a reused view keeps earlier
       // text.
       data?.description?.let {
           binding.descriptionText.setText(it)
       }
       binding.buttonLinkCard.setOnSafeClickListener {
           linkCardCallback()
       }
   }
}
