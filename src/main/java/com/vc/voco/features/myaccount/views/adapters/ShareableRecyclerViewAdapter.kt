/*
 * Shows ShareableListItem entries as shareable list rows under view type 18 and leaves other
 * element types to the MyRecyclerViewAdapter base. The local list reference drives view types,
 * item count and binding, so updateList stores the new list before handing it to the base. The
 * open and share callbacks are not called here; each bound holder receives both along with its
 * item.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemShareableListBinding
import com.vc.voco.features.myaccount.views.adapters.viewholders.ShareableListViewHolder

class ShareableRecyclerViewAdapter(
    private var list: List<*>,
    private val onListClick: (list: ShareableListItem) -> Unit,
    private val onListShareClick: (list: ShareableListItem) -> Unit
) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is ShareableListItem -> 18
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int = list.size

    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            18 -> {
                val itemBinding = DataBindingUtil.inflate<ItemShareableListBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_shareable_list,
                    viewGroup,
                    false
                )
                ShareableListViewHolder(itemBinding)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShareableListViewHolder -> {
                // The cast relies on view type 18 being given only to ShareableListItem, since a
                // ShareableListViewHolder is created only for that type.
                holder.bind(list[position] as ShareableListItem, onListClick, onListShareClick)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

}
