/*
 * Shows a list in which each Pair entry is drawn as a gift card specification row, view type 103,
 * by a GiftCardViewHolder; all other entries go to MyRecyclerViewAdapter. Binding chooses its
 * branch by the holder's class rather than by itemViewType, so any GiftCardViewHolder gets the
 * current entry. The local list reference is swapped in updateList before the parent sees it.
 */
package com.vc.voco.features.store.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Price
import com.vc.voco.R
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.store.views.adapters.viewholders.GiftCardViewHolder

class StoreCardAdapter(private var list: List<*>) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        val item = list.get(position)

        // 103: gift card specification item
        return if (item is Pair<*, *>) {
            103
        } else {
            super.getItemViewType(position)
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        val context = viewGroup.context
        when (viewType) {

            103 -> {
                val v = LayoutInflater.from(context).inflate(R.layout.item_gift_card_specification, viewGroup, false)
                vh = GiftCardViewHolder(v)
            }


            else -> vh = super.onCreateViewHolder(viewGroup, viewType)
        }
        return vh
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Branching on the holder's class means any holder the parent creates that is a
        // GiftCardViewHolder would also be bound here.
        when (viewHolder) {

            is GiftCardViewHolder -> {
                // The as? cast checks only that the entry is a Pair, because generic type
                // arguments are erased at runtime; an entry that is not a Pair reaches bind as
                // null.
                viewHolder.bind(list[position] as? Pair<Price, Int>)
            }
            else -> super.onBindViewHolder(viewHolder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        this.list = list
        super.updateList(list)
    }
}
