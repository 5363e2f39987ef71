/*
 * Shows the card-linking education steps as a list of mixed rows. getItemViewType picks a view
 * type from each row's class. onCreateViewHolder turns that type into an inflated data-binding
 * layout and its holder. onBindViewHolder casts the holder and the item back using the same type.
 * Any type these methods do not handle falls through to MyRecyclerViewAdapter at each stage, so
 * all three methods must use the same numbers.
 */
package com.vc.voco.features.cardLinking.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemLinkAnEligibleCardBinding
import com.vc.voco.databinding.ItemPayWithLinkedCardBinding
import com.vc.voco.databinding.ItemSpendRewardsInSeatedBinding
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationLinkAnEligibleCardItem
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationPayWithYourCardItem
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationSpendRewardsItem
import com.vc.voco.features.cardLinking.views.adapters.viewholders.LinkAnEligibleCardViewHolder
import com.vc.voco.features.cardLinking.views.adapters.viewholders.PayWithLinkedCardViewHolder
import com.vc.voco.features.cardLinking.views.adapters.viewholders.SpendRewardsViewHolder

/**
 * Every lookup here reads this class's own list property, not any list that MyRecyclerViewAdapter
 * keeps.
 */
class CardLinkingEducationRecyclerAdapter(private var list: List<Any>) :
    MyRecyclerViewAdapter(list) {

    // View types: 105 = link an eligible card, 106 = pay with your card, 107 = spend rewards
    override fun getItemViewType(position: Int): Int {
        // The item's runtime class decides the layout, so the order of the list sets the order of
        // the steps; for example, [link item, pay item] gives types 105 and then 106.
        return when (list[position]) {
            is CardEducationLinkAnEligibleCardItem -> 105
            is CardEducationPayWithYourCardItem -> 106
            is CardEducationSpendRewardsItem -> 107

            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        return when (viewType) {
            105 -> {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                val binding: ItemLinkAnEligibleCardBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_link_an_eligible_card,
                        viewGroup,
                        false
                    )

                LinkAnEligibleCardViewHolder(binding)
            }
            106 -> {
                val binding: ItemPayWithLinkedCardBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_pay_with_linked_card,
                        viewGroup,
                        false
                    )

                PayWithLinkedCardViewHolder(binding)
            }
            107 ->{
                val binding: ItemSpendRewardsInSeatedBinding =
                    DataBindingUtil.inflate(
                        inflater,
                        R.layout.item_spend_rewards_in_seated,
                        viewGroup,
                        false
                    )

                SpendRewardsViewHolder(binding)
            }

            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This switches on the holder's stored view type, so the casts below are valid only while
        // getItemViewType and onCreateViewHolder agree on each number.
        when (holder.itemViewType) {
            105 -> {
                (holder as LinkAnEligibleCardViewHolder).bind(list[position] as CardEducationLinkAnEligibleCardItem)
            }
            106 -> {
                (holder as PayWithLinkedCardViewHolder).bind(list[position] as CardEducationPayWithYourCardItem)
            }
            // The spend-rewards holder is bound without its item, so that model only selects the
            // row type.
            107 -> {
                (holder as SpendRewardsViewHolder).bind()
            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
