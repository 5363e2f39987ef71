/*
 * Adapter that draws Int entries as selectable reward rows and leaves every other entry to
 * MyRecyclerViewAdapter. One selected position lives in activeIndex. A tap on a row, or updateList
 * finding selectedRewardAmount, moves that position and redraws both the old and the new row.
 * getSelectedReward reads the amount at activeIndex, so callers must check getSelectedRewardId for
 * -1 first.
 */
package com.vc.voco.features.rewardEducation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter

class RewardPickerRecyclerViewAdapter(private var list: List<*>,private var selectedRewardAmount: Int, private val function: () -> Unit) : MyRecyclerViewAdapter(list) {

    private var activeIndex = -1

    override fun getItemViewType(position: Int): Int {
        return when {
            // 7 is the view type of a reward amount item
            list[position] is Int -> {
                7
            }
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            7 -> {
                val v = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.item_reward, viewGroup, false
                )
                holder = ViewHolderReward(v)
            }
            else -> {
                holder = super.onCreateViewHolder(viewGroup, viewType)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        if (item is Int) {
            (holder as ViewHolderReward).bind(item, activeIndex == position)
            // The click captures the position from bind time and then runs the caller's callback
            // after updating the selection.
            holder.itemView.setOnSafeClickListener {
                setSelectedItem(position)
                function()
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private fun findRewardInListById(list: List<*>) {
        // Checks only the first element's type, and every matching index is selected in turn, so
        // the last match wins: for [50, 100, 100] with 100 selected, activeIndex ends at 2.
        when(list.firstOrNull()) {
            is Int -> {
                (list as List<Int>).forEachIndexed { index, any ->
                    if (any == selectedRewardAmount) {
                        this.setSelectedItem(index)
                    }
                }
            }
        }
    }

    private fun setSelectedItem(position: Int) {
        val oldPosition = activeIndex
        activeIndex = position
        // -1 means no earlier row was highlighted, so there is nothing to redraw.
        if (oldPosition != -1)
            notifyItemChanged(oldPosition)
        notifyItemChanged(activeIndex)
    }


    override fun updateList(list: List<*>) {
        // Runs before the new list is stored, so the index it finds refers to the incoming list.
        findRewardInListById(list)
        this.list = list
        super.updateList(list)
    }
    fun getSelectedRewardId():Int{
        return activeIndex
    }
    fun getSelectedReward():Int{
        // Throws when activeIndex is -1.
        return list[activeIndex] as Int
    }

}
