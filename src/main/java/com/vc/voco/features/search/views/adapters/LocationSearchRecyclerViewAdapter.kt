/*
 * Shows a list of mixed items in which each Address row uses its own layout and view holder and
 * reports the tapped address through the selectedAddress callback, while every other item type is
 * left to MyRecyclerViewAdapter. The adapter keeps its own copy of the list, which updateList
 * swaps together with the base class list.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Address
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.SelectedLocationViewHolder

open class LocationSearchRecyclerViewAdapter(
        private var list: List<Any?>,
        private var selectedAddress: (address: Address) -> Unit
) : MyRecyclerViewAdapter(list) {
    /**
     * Address items get view type 12, which onCreateViewHolder and onBindViewHolder both match on;
     * a null element makes the !! throw rather than fall through to the base type.
     */
    override fun getItemViewType(position: Int): Int =
            when (list[position]!!) {
                is Address -> 12
                else -> super.getItemViewType(position)
            }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            12 -> {
                SelectedLocationViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_address_location, viewGroup, false))
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = list[position]!!
        when (holder.itemViewType) {
            12 -> {
                (holder as SelectedLocationViewHolder).bind(data as Address)
               // The listener is set again on every bind and captures this binding's Address, so a
               // recycled row always reports the address it currently shows.
               holder.itemView.setOnSafeClickListener {
                   selectedAddress.invoke(data as Address)
               }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The list is reassigned here because getItemViewType, onBindViewHolder and getItemCount read
     * this adapter's own list, not the one held by the base class.
     */
    override fun updateList(list: List<Any?>) {
        this.list = list
        super.updateList(list)
    }
}
