/*
 * Lists reward rates as selectable rows for RewardRatePickerBottomSheet and keeps one chosen
 * index. Int items are drawn with ViewHolderRewardRate from item_reward_rate, and everything else
 * goes to MyRecyclerViewAdapter. updateList preselects the row equal to selectedRewardRate. Taps
 * move the selection and run the callback, and the sheet reads the result back through
 * getSelectedRewardRateId and getSelectedRewardRate. activeIndex holds the choice, and -1 means
 * none.
 */
package com.vc.voco.features.rewardEducation.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.rewardEducation.views.adapters.viewholders.ViewHolderRewardRate

/**
 * This constant is private to this file, so it does not collide with the constant of the same name
 * in the amount adapter.
 */
private const val VIEW_TYPE_ITEM_REWARD = 7
class RewardRatePickerRecyclerViewAdapter(private var list: List<*>, private var selectedRewardRate: Int, private val function: () -> Unit) : MyRecyclerViewAdapter(list) {
    private var activeIndex: Int = -1

    override fun getItemViewType(position: Int): Int {
        return if (list[position] is Int)
            VIEW_TYPE_ITEM_REWARD
        else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_ITEM_REWARD)
            return ViewHolderRewardRate(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_reward_rate, viewGroup, false))
        return super.onCreateViewHolder(viewGroup, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = list[position]) {
            is Int -> {
                (holder as ViewHolderRewardRate).bind(item, activeIndex == position)
                // Each bind installs a fresh listener, so a recycled holder selects the position
                // it was most recently bound to.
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
        // A list whose first item is not an Int is skipped entirely, and activeIndex keeps its
        // current value.
        val intList = (if (list[0] is Int) ArrayList<Int>() else null) ?: return
        for (item in list) {
            if (item is Int) {
                intList.add(item)
            }
        }
        // With rates [10, 20, 30] and selectedRewardRate 20, index 1 is selected; a rate missing
        // from the list leaves activeIndex at -1.
        for ((index, item) in intList.withIndex()) {
            if (item == selectedRewardRate) {
                setSelectedItem(index)
            }
        }
    }

    /**
     * notifyItemChanged triggers onBindViewHolder, which recomputes each row's highlight from the
     * new activeIndex.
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
        findRewardInListById(list)
        this.list = list
        super.updateList(list)
    }

    fun getSelectedRewardRateId(): Int {
        return activeIndex
    }

    /**
     * With activeIndex at -1 this list lookup has no valid row, so callers should check
     * getSelectedRewardRateId first.
     */
    fun getSelectedRewardRate(): Int {
        return list[activeIndex] as Int
    }
}
