/*
 * Shows ShareableListBusinessItem entries as restaurant rows under view type 19, with other
 * element types handled by the MyRecyclerViewAdapter base. Its own list, readable from outside but
 * set only here, drives item count, view types and binding. updateList swaps it wholesale.
 * removeItem and restoreItem each copy it, edit the copy and post a single-item change, so
 * restoring the same item at the same position undoes a removal.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ShareableListBusinessItem
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemShareableListRestaurantBinding
import com.vc.voco.features.myaccount.views.adapters.viewholders.ShareableListDetailViewHolder

class ShareableListDetailRecyclerViewAdapter(
    list: List<*>,
    private val onRestaurantClick: (restaurant: ShareableListBusinessItem, position: Int) -> Unit
) : MyRecyclerViewAdapter(list) {

    var list: List<*> = list
        private set

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is ShareableListBusinessItem -> 19
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }

    fun removeItem(position: Int) {
        // Edits a copy because the current list may be read-only; removeAt throws
        // IndexOutOfBoundsException when position is outside 0 until size. For example, [a, b, c]
        // with position 1 becomes [a, c] and row 1 is reported removed.
        list = list.toMutableList().also { newList ->
            newList.removeAt(position)
        }
        notifyItemRemoved(position)
    }

    fun restoreItem(item: ShareableListBusinessItem, position: Int) {
        // add accepts positions 0 through size, so restoring b at 1 into [a, c] gives [a, b, c]
        // again; a larger position throws.
        list = list.toMutableList().also { newList ->
            newList.add(position, item)
        }
        notifyItemInserted(position)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            19 -> {
                val itemBinding = DataBindingUtil.inflate<ItemShareableListRestaurantBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_shareable_list_restaurant,
                    viewGroup,
                    false
                )
                ShareableListDetailViewHolder(itemBinding)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShareableListDetailViewHolder -> {
                holder.bind(list[position] as ShareableListBusinessItem, onRestaurantClick)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

}
