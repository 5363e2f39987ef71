/*
 * Shows reward recipients and their status. Items of type UserBalanceTransaction get view type 103
 * and a RewardSplittingRecipientStatusViewHolder. Every other item falls through to
 * MyRecyclerViewAdapter for its view type, holder and binding. The adapter keeps its own reference
 * to the list, which getItemViewType, onBindViewHolder and getItemCount all read, so the data must
 * be replaced through updateList. The click listener is handed unchanged to each status holder
 * created here.
 */
package com.vc.voco.features.rewardSplitting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.UserBalanceTransaction
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemRewardRecipientStatusBinding
import com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingRecipientStatusViewHolder
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel

class SplitRewardRecipientStatusRecyclerViewAdapter(
        list: List<Any>,
        private val listener: RewardSplitViewModel.GuestStatusClickListeners
) : MyRecyclerViewAdapter(list) {

    /**
     * Own copy of the list that every override here indexes into; it starts as the constructor
     * list and is replaced only by updateList.
     */
    private var list: List<*> = list

    override fun getItemViewType(position: Int): Int {
        return when {
            // The type is checked per position, so status rows can be mixed with rows the base
            // class draws.
            list[position] is UserBalanceTransaction -> {
                103
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                // Must match the value returned by getItemViewType; otherwise transaction rows
                // would be built by the base class.
                103 -> {
                    val binding: ItemRewardRecipientStatusBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(viewGroup.context),
                            R.layout.item_reward_recipient_status,
                            viewGroup,
                            false
                    )
                    RewardSplittingRecipientStatusViewHolder(
                            binding,
                            listener
                    )
                }
                else -> super.onCreateViewHolder(viewGroup, viewType)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the row at list.lastIndex is flagged as last; in a list of 4, only position 3 gets
        // true.
        when (val item = list[position]) {
            is UserBalanceTransaction ->
                (holder as RewardSplittingRecipientStatusViewHolder).bind(
                        item,
                        position == list.lastIndex
                )
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The field is replaced before the base call, so counts, types and bindings read the new list
     * from then on.
     */
    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }
}
