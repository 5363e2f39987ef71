/*
 * Turns the reward education screen's mixed item list into three card layouts. getItemViewType
 * maps each model class to a code (108, 109 or 110). onCreateViewHolder inflates a data-bound
 * layout for that code, and onBindViewHolder casts the holder and item back to the matching types.
 * Any other item falls through to MyRecyclerViewAdapter at every step, so these codes must not
 * clash with codes the base class returns. Only the EarnRewardsItem card receives the link card
 * callback.
 */
package com.vc.voco.features.rewardEducation.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.rewardEducation.views.adapters.models.ChooseFromBrandsItem
import com.vc.voco.features.rewardEducation.views.adapters.models.EarnRewardsItem
import com.vc.voco.features.rewardEducation.views.adapters.models.HowRewardsWorkItem
import com.vc.voco.features.rewardEducation.views.adapters.viewholders.ChooseFromBrandsViewHolder
import com.vc.voco.features.rewardEducation.views.adapters.viewholders.EarnRewardsViewHolder
import com.vc.voco.features.rewardEducation.views.adapters.viewholders.HowRewardsWorkViewHolder

class RewardEducationRecyclerAdapter(private var list: List<Any>, private val linkCardCallback: () -> Unit) : MyRecyclerViewAdapter(list) {

    /**
     * For example, an EarnRewardsItem at position 1 yields 109, and onCreateViewHolder turns that
     * into an EarnRewardsViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position] is HowRewardsWorkItem)
            108
        else if (list[position] is EarnRewardsItem)
            109
        else if (list[position] is ChooseFromBrandsItem)
            110
        else super.getItemViewType(position)
    }

    /**
     * The count comes from this class's own list reference, which nothing in this class reassigns,
     * so it matches the list passed to the constructor.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            108 -> HowRewardsWorkViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_how_rewards_work, viewGroup, false))
            109 -> EarnRewardsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_earn_rewards_card, viewGroup, false))
            110 -> ChooseFromBrandsViewHolder(DataBindingUtil.inflate(LayoutInflater.from(viewGroup.context), R.layout.item_choose_from_dozens_of_brands, viewGroup, false))
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            // These casts are valid only because getItemViewType gave this code to exactly this
            // model class.
            108 -> (holder as HowRewardsWorkViewHolder).bind(list[position] as HowRewardsWorkItem)
            109 -> (holder as EarnRewardsViewHolder).bind(list[position] as EarnRewardsItem, linkCardCallback)
            // The brands card is bound without its model, so the item at this position is not
            // read.
            110 -> (holder as ChooseFromBrandsViewHolder).bind()
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
