/*
 * Lists reward amounts as selectable rows and tracks one chosen row. Int items become item_reward
 * rows, and any other item is left to MyRecyclerViewAdapter. updateList preselects the row whose
 * value equals the amount given at construction. A tap moves the selection and calls the supplied
 * callback. activeIndex holds the whole selection state: it is -1 until a row is chosen,
 * getSelectedRewardId and getSelectedReward read it, and notifyItemChanged redraws the old and the
 * new row.
 */
package com.vc.voco.features.rewardEducation.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.rewardEducation.views.adapters.viewholders.ViewHolderReward

private const val VIEW_TYPE_ITEM_REWARD = 7
class RewardPickerRecyclerViewAdapter(private var list: List<*>, private var selectedRewardAmount: Int, private val function: () -> Unit) : MyRecyclerViewAdapter(list) {
    private var activeIndex: Int = -1

    override fun getItemViewType(position: Int): Int {
        return if (list[position] is Int)
            VIEW_TYPE_ITEM_REWARD
        else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ITEM_REWARD)
            return ViewHolderReward(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_reward, viewGroup, false))
        return super.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = list[position]) {
            is Int -> {
                (holder as ViewHolderReward).bind(item, activeIndex == position)
                // position is captured at bind time, so a click selects the index this holder had
                // when it was last bound.
                holder.itemView.setOnSafeClickListener {
                    setSelectedItem(position)
                    function()
                }
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    private fun findRewardInListById(list: List<*>) {
        // The search stops at once when the first item is not an Int, which leaves the selection
        // unchanged. Otherwise it collects the Int values in order.
        val intList = (if (list[0] is Int) ArrayList<Int>() else null) ?: return
        for (item in list) {
            if (item is Int) {
                intList.add(item)
            }
        }
        // If the amount appears more than once, each match calls setSelectedItem, so the last
        // match stays selected; for example, [5, 10, 10] with 10 ends at index 2.
        for ((index, item) in intList.withIndex()) {
            if (item == selectedRewardAmount) {
                setSelectedItem(index)
            }
        }
    }

    /**
     * Both rows are refreshed, so the old row loses its highlight and the new row gains it when
     * rebound.
     */
    private fun setSelectedItem(position: Int) {
        val previousActiveIndex = activeIndex
        activeIndex = position
        if (previousActiveIndex != -1) {
            notifyItemChanged(previousActiveIndex)
        }
        notifyItemChanged(activeIndex)
    }

    override fun updateList(list: List<*>) {
        // The selection is computed from the incoming list before the field is replaced.
        findRewardInListById(list)
        this.list = list
        super.updateList(list)
    }

    fun getSelectedRewardId(): Int {
        return activeIndex
    }

    /**
     * This is valid only after a row is selected, because it indexes the list with activeIndex.
     */
    fun getSelectedReward(): Int {
        return list[activeIndex] as Int
    }
}
