/*
 * Shows Int items as reward-rate rows with a single selection and hands every other item type to
 * MyRecyclerViewAdapter. activeIndex holds the selected position. updateList preselects the entry
 * equal to selectedRewardRate, and row taps move the selection. setSelectedItem refreshes both the
 * old row and the new row, so only one row shows as selected.
 */
package com.vc.voco.features.rewardEducation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter

class RewardRatePickerRecyclerViewAdapter(private var list: List<Any>, private var selectedRewardRate: Int, private val function: () -> Unit) : MyRecyclerViewAdapter(list) {
    private var activeIndex = RecyclerView.NO_POSITION

    // View type 7 marks reward rate rows
    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is Int -> 7
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            7 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_reward_rate, viewGroup, false)
                ViewHolderRewardRate(view)
            }

            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val listItem = list[position]) {
            is Int -> {
                (holder as ViewHolderRewardRate).bind(listItem, activeIndex == position)

                // The position is captured when the row is bound, and a tap both moves the
                // selection and calls the caller's callback.
                holder.itemView.setOnSafeClickListener {
                    setSelectedItem(position)
                    function()
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    private fun findRewardInListById(list: List<Any>) {
        // Only the first element decides the branch, and an empty list makes list[0] throw
        // IndexOutOfBoundsException.
        when (list[0]) {
            is Int -> {
                (list as List<Int>).forEachIndexed { index, item ->
                    if (item == selectedRewardRate) {
                        // Each match overwrites the selection, so duplicates resolve to the last
                        // one: with [10, 20, 20] and 20 preselected, activeIndex ends at 2.
                        setSelectedItem(index)
                    }
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun setSelectedItem(position: Int) {
        // If previously selected item, remove selected status
        val lastActiveIndex = activeIndex
        // The old index is kept so both rows can be redrawn; if the old row were skipped, it would
        // keep its selected look.
        activeIndex = position

        if (lastActiveIndex != RecyclerView.NO_POSITION)
            notifyItemChanged(lastActiveIndex)
        notifyItemChanged(activeIndex)
    }

    override fun updateList(list: List<*>) {
        // The selection is set from the incoming list before the field and the superclass list are
        // replaced.
        this.findRewardInListById(list as List<Any>)
        this.list = list

        super.updateList(list)
    }

    fun getSelectedRewardRateId(): Int {
        return activeIndex
    }

    fun getSelectedRewardRate(): Int {
        // Throws when activeIndex is NO_POSITION (-1), so callers check getSelectedRewardRateId
        // first.
        return list[activeIndex] as Int
    }
}
