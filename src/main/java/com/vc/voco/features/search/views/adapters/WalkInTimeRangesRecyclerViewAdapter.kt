/*
 * Shows a list of walk-in time ranges with one selected row, and hands any other item kinds to the
 * base adapter. WalkinTimeRange items get view type 102 and a data-bound
 * WalkInTimeRangesViewHolder. Binding tells each row whether it is the selected one and wires a
 * click that moves the selection. setSelectedItem redraws the old and new rows and reports the new
 * position through onTimeClicked, while updateList moves the selection back to the first row.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.WalkinTimeRange
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemWalkInTimeRangeBinding
import com.vc.voco.features.search.views.adapters.viewholders.WalkInTimeRangesViewHolder

class WalkInTimeRangesRecyclerViewAdapter(private var mList: List<*>, private var selectedItem: Int, private val onTimeClicked: (position: Int) -> Unit) :
    MyRecyclerViewAdapter(mList) {

    /**
     * The value 102 must equal the one checked in onCreateViewHolder, or time-range rows would
     * fall through to the base adapter's holders.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is WalkinTimeRange -> 102
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 102) {
            val viewHolder =
                DataBindingUtil.inflate<ItemWalkInTimeRangeBinding>(
                    LayoutInflater.from(
                        viewGroup.context
                    ),
                    R.layout.item_walk_in_time_range,
                    viewGroup,
                    false
                )
            WalkInTimeRangesViewHolder(viewHolder)
        } else {
            super.onCreateViewHolder(viewGroup, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WalkInTimeRangesViewHolder) {
            holder.bind(mList[position] as WalkinTimeRange, selectedItem == position)
            // The listener uses the position captured when the row was bound.
            holder.itemView.setOnSafeClickListener {
                setSelectedItem(position)
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private fun setSelectedItem(position: Int) {
        // Clicking the row that is already selected does nothing, so onTimeClicked is not fired
        // again. For example, with 0 selected, a click on 2 redraws rows 2 and 0 and then reports
        // 2.
        if (selectedItem != position) {
            val oldPosition = selectedItem
            selectedItem = position
            notifyItemChanged(position)
            notifyItemChanged(oldPosition)
            onTimeClicked(position)
        }
    }

    override fun updateList(list: List<*>) {
        mList = list
        // A new list always starts with row 0 selected, and onTimeClicked is not called for that
        // reset.
        selectedItem = 0
        super.updateList(list)
    }

}
