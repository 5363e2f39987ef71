/*
 * Feeds a RecyclerView with a mixed list: CreateShareableListItem entries become a create-new-list
 * row, and ShareableListItem entries become rows for adding the given restaurant to that list. Any
 * other item falls back to MyRecyclerViewAdapter. The adapter keeps its own list reference, which
 * getItemViewType, getItemCount and onBindViewHolder all read, so updateList replaces it before
 * delegating. The view type chosen in getItemViewType selects the holder built in
 * onCreateViewHolder, and onBindViewHolder then casts the item by holder type.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.ShareableListItem
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.databinding.ItemAddShareableListBinding
import com.vc.voco.databinding.ItemCreateShareableListBinding
import com.vc.voco.features.search.views.adapters.viewholders.AddShareableViewHolder
import com.vc.voco.features.search.views.adapters.viewholders.CreateShareableViewHolder

class AddToShareableRecyclerViewAdapter(
    private var list: List<*>,
    private val restaurant: Restaurant,
    private val onCreateShareableClick: () -> Unit,
    private val onShareableListClick: (ShareableListItem) -> Unit
) : MyRecyclerViewAdapter(list) {

    companion object {
        private const val VIEW_TYPE_ADD_SHAREABLE = 16
        private const val VIEW_TYPE_CREATE_SHAREABLE = 17
    }

    override fun getItemViewType(position: Int): Int {
        // CreateShareableListItem is tested first, so an item that matches both checks gets the
        // create row.
        return when (list[position]) {
            is CreateShareableListItem -> VIEW_TYPE_CREATE_SHAREABLE
            is ShareableListItem -> VIEW_TYPE_ADD_SHAREABLE
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount() = list.size

    override fun updateList(list: List<*>) {
        // Stored here so that position lookups in this class use the same list the base adapter
        // receives.
        this.list = list
        super.updateList(list)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CREATE_SHAREABLE -> {
                val binding: ItemCreateShareableListBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context), R.layout.item_create_shareable_list, viewGroup, false
                    )
                CreateShareableViewHolder(binding)
            }
            VIEW_TYPE_ADD_SHAREABLE -> {
                val itemBinding: ItemAddShareableListBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context), R.layout.item_add_shareable_list, viewGroup, false
                    )
                AddShareableViewHolder(itemBinding)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on getItemViewType having routed this position to the matching holder,
        // and the click lambdas are passed on to that holder.
        when (holder) {
            is AddShareableViewHolder -> holder.bind(list[position] as ShareableListItem, restaurant, onShareableListClick)
            is CreateShareableViewHolder -> holder.bind(list[position] as CreateShareableListItem, onCreateShareableClick)
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
