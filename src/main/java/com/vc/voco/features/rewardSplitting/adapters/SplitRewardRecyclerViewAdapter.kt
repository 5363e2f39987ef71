/*
 * Builds the editable split list. RewardReceiver items get view type 101 and a
 * RewardSplittingViewHolder, while other items use MyRecyclerViewAdapter's types and holders. Each
 * receiver row gets the remove callback, the click listener and the two flags that disable its
 * plus and minus buttons. All of these are fixed at construction and shared by every row. The
 * adapter keeps its own list reference, read by getItemViewType, onBindViewHolder and getItemCount
 * and replaced through updateList.
 */
package com.vc.voco.features.rewardSplitting.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.RewardReceiver
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemAddRecipientSectionBinding
import com.vc.voco.databinding.ItemUserSplitSectionBinding
import com.vc.voco.features.rewardSplitting.adapters.viewholders.AddRecipientViewHolder
import com.vc.voco.features.rewardSplitting.adapters.viewholders.RewardSplittingViewHolder
import com.vc.voco.features.rewardSplitting.models.RewardSplitViewModel

class SplitRewardRecyclerViewAdapter(
        list: List<Any>,
        private var callBackTORemoveRecipient: (String) -> Unit,
        private val listener: RewardSplitViewModel.RewardSplitClickListeners,
        private val isMinusDisable: Boolean = false,
        private val isPlusDisable: Boolean = false
) : MyRecyclerViewAdapter(list) {

    /**
     * The overrides index into this field rather than the base class's list, so it must be kept
     * current via updateList.
     */
    private var list: List<*> = list

    override fun getItemViewType(position: Int): Int {
        return when {
            list[position] is RewardReceiver -> {
                101
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                // This class only returns 101 itself, so a 102 can reach here only from the base
                // class's getItemViewType; it builds an add-recipient row with no callbacks.
                102 -> {
                    val binding: ItemAddRecipientSectionBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(viewGroup.context),
                            R.layout.item_add_recipient_section,
                            viewGroup,
                            false
                    )
                    AddRecipientViewHolder(binding)
                }
                // Receiver rows; the holder keeps the position given to bind and treats position 0
                // as the current user.
                101 -> {
                    val binding: ItemUserSplitSectionBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(viewGroup.context),
                            R.layout.item_user_split_section,
                            viewGroup,
                            false
                    )
                    RewardSplittingViewHolder(
                            binding, callBackTORemoveRecipient, listener, isMinusDisable, isPlusDisable
                    )
                }
                else -> super.onCreateViewHolder(viewGroup, viewType)
            }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter position is passed on and later reported back through listener.onUpdate, so
        // it must equal the receiver's index in the list.
        when (val item = list[position]) {
            is RewardReceiver ->
                (holder as RewardSplittingViewHolder).bind(item, position)
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The field is set before the base call, so later lookups use the new list.
     */
    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }
}
