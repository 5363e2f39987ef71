/*
 * Lists promo code uses. Each is bound by PromoViewHolder and reports the tapped use through
 * onRewardClick when clicked. Only PromoCodeUse items get the dedicated view type 101, and other
 * items and holders fall to the superclass. updateList replaces the local list copy, which drives
 * the count, the view types and the binding.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.PromoCodeUse
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.viewholders.PromoViewHolder

class PromoRecyclerViewAdapter(list: List<*>, private var onRewardClick:(PromoCodeUse) -> Unit) : MyRecyclerViewAdapter(list) {
    /**
     * This field shadows the constructor argument, so lookups follow each updateList.
     */
    private var list = list

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        super.updateList(list)

        this.list = list
    }

    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when(item) {
            is PromoCodeUse -> 101
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 101) {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.item_promo_list_view, viewGroup, false)
            PromoViewHolder(view)
        } else {
            super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is PromoViewHolder -> {
                holder.bind(list[position] as PromoCodeUse)
                // The click handler reads list[position] when the row is tapped, not at bind time.
                // It therefore sees whatever this.list holds at that moment at the bound position.
                holder.itemView?.setOnSafeClickListener {
                    onRewardClick(list[position] as PromoCodeUse)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }

    }
}
