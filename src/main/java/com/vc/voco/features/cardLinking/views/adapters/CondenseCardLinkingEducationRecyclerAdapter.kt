/*
 * Adapter for a condensed card-linking education list that takes mixed item objects and shows each
 * with its own row layout. getItemViewType picks a code from the item's class, onCreateViewHolder
 * inflates the matching data-binding layout for that code, and onBindViewHolder reads the holder's
 * code back to cast the holder and hand it the item. Items of any other class, and any other
 * codes, go to MyRecyclerViewAdapter's own handling.
 */
package com.vc.voco.features.cardLinking.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemCondenseEarnRewardsInMinsBinding
import com.vc.voco.databinding.ItemCondensePayWithLinkedCardBinding
import com.vc.voco.databinding.ItemCondenseSpendRewardInSeatedBinding
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationEarnRewardsInMinsItem
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationPayWithLinkedCardItem
import com.vc.voco.features.cardLinking.views.adapters.models.CondenseCardEducationSpendRewardInSeatedItem
import com.vc.voco.features.cardLinking.views.adapters.viewholders.CondenseEarnRewardsInMinsViewHolder
import com.vc.voco.features.cardLinking.views.adapters.viewholders.CondensePayWithLinkedCardViewHolder
import com.vc.voco.features.cardLinking.views.adapters.viewholders.CondenseSpendRewardInSeatedViewHolder

class CondenseCardLinkingEducationRecyclerAdapter(private val list: List<*>) :
    MyRecyclerViewAdapter(list) {

    // View types: 111 = pay with linked card, 112 = earn rewards in mins, 113 = spend reward in seated
    override fun getItemViewType(position: Int): Int {
        // Matching is by runtime class, so position does not matter; for example, a
        // pay-with-linked-card item at position 2 yields 111.
        return when (list[position]) {
            is CondenseCardEducationPayWithLinkedCardItem -> 111

            is CondenseCardEducationEarnRewardsInMinsItem -> 112

            is CondenseCardEducationSpendRewardInSeatedItem -> 113
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            111 -> {
                val layoutInflater = LayoutInflater.from(viewGroup.context)
                // attachToParent is false because RecyclerView adds the row view to its parent
                // itself when laying out.
                val binding = DataBindingUtil.inflate<ItemCondensePayWithLinkedCardBinding>(
                    layoutInflater,
                    R.layout.item_condense_pay_with_linked_card,
                    viewGroup,
                    false
                )
                CondensePayWithLinkedCardViewHolder(binding)
            }

            112 -> {
                val layoutInflater = LayoutInflater.from(viewGroup.context)
                val binding = DataBindingUtil.inflate<ItemCondenseEarnRewardsInMinsBinding>(
                    layoutInflater,
                    R.layout.item_condense_earn_rewards_in_mins,
                    viewGroup,
                    false
                )
                CondenseEarnRewardsInMinsViewHolder(binding)
            }

            113 -> {
                val layoutInflater = LayoutInflater.from(viewGroup.context)
                val binding = DataBindingUtil.inflate<ItemCondenseSpendRewardInSeatedBinding>(
                    layoutInflater,
                    R.layout.item_condense_spend_reward_in_seated,
                    viewGroup,
                    false
                )
                CondenseSpendRewardInSeatedViewHolder(binding)
            }

            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the holder's own view type rather than re-checking the item, so each cast
        // matches the holder class created for that code.
        when (holder.itemViewType) {
            111 -> {
                val viewHolder = (holder as CondensePayWithLinkedCardViewHolder)
                // The safe cast gives null if the item at this position is not of the expected
                // class, so the holder receives null instead of the cast throwing.
                viewHolder.bind(list[position] as? CondenseCardEducationPayWithLinkedCardItem)
            }

            112 -> {
                val viewHolder = (holder as CondenseEarnRewardsInMinsViewHolder)
                viewHolder.bind(list[position] as? CondenseCardEducationEarnRewardsInMinsItem)
            }

            113 -> {
                val viewHolder = (holder as CondenseSpendRewardInSeatedViewHolder)
                viewHolder.bind(list[position] as? CondenseCardEducationSpendRewardInSeatedItem)
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        // Counts every item, including those of classes this adapter does not map, which still get
        // rows through the base adapter.
        return list.size
    }
}
