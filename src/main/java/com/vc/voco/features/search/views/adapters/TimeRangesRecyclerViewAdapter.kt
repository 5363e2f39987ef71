/*
 * Lists walk-in time ranges with exactly one row marked as selected, hands any other item types to
 * MyRecyclerViewAdapter, and exposes the current choice through getSelectTimeRange. Tapping a row
 * moves the selection and rebinds only the old and new rows.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.WalkinTimeRange
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderWalkinTimeRanges

/**
 * selectedItem is an index into mList; it is reset to 0 whenever the list is replaced.
 */
class TimeRangesRecyclerViewAdapter(private var mList: List<Any?>,
private var selectedItem: Int
)
    : MyRecyclerViewAdapter(mList) {
    /**
     * WalkinTimeRange items get view type 101, which onCreateViewHolder matches to build
     * ViewHolderWalkinTimeRanges.
     */
    override fun getItemViewType(position: Int): Int = when (mList[position]) {
        is WalkinTimeRange -> 101
        else -> super.getItemViewType(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            101 -> {
                ViewHolderWalkinTimeRanges(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_time_range_view, viewGroup, false))
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderWalkinTimeRanges -> {
                // The second argument tells the holder whether this row is the selected one.
                holder.bind(mList[position] as WalkinTimeRange, selectedItem == position)
                holder.itemView.setOnSafeClickListener {
                    setSelectedItem(position)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Both rows are notified so that the new row gains the highlight and the old one loses it. For
     * example, with row 2 selected, tapping row 5 sets selectedItem to 5 and rebinds rows 5 and 2;
     * tapping row 2 again does nothing.
     */
    private fun setSelectedItem(position: Int) {
        if (selectedItem != position) {
            val pos = selectedItem
            selectedItem = position
            notifyItemChanged(position)
            notifyItemChanged(pos)
        }
    }

    override fun updateList(list: List<Any?>) {
        mList = list
        selectedItem = 0
        super.updateList(list)
    }

    /**
     * Returns the item at selectedItem, or null when the list is empty.
     */
    fun getSelectTimeRange(): WalkinTimeRange? {
      return  if(mList.isNotEmpty())mList[selectedItem] as WalkinTimeRange? else null
    }
}
