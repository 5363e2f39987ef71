/*
 * Shows a brand detail list that mixes two row kinds: AccountBrand items (type 101,
 * PurchaseBrandsViewHolder) and BrandRewardCell items (type 102, BrandRewardViewHolder). Other
 * items fall through to MyRecyclerViewAdapter. A reward row passes taps to onRewardRowClick only
 * while its cell is not yet opened.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.AccountBrand
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.myaccount.views.adapters.viewholders.BrandRewardViewHolder
import com.vc.voco.features.myaccount.views.adapters.viewholders.PurchaseBrandsViewHolder

class BrandDetailRecyclerViewAdapter(
    private var list: List<Any>,
    private var onRewardRowClick: ((model: BrandRewardCell) -> Unit)
) : MyRecyclerViewAdapter(list) {


    override fun getItemViewType(position: Int): Int {
        return when (list[position]) {
            is AccountBrand -> 101
            is BrandRewardCell -> 102
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        super.updateList(list)

        // This is kept in step with the parent so that getItemCount and binding index the new
        // list.
        this.list = list as List<Any>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            101 -> {
                PurchaseBrandsViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_purchases_brand_view, parent, false)
                )
            }
            102 -> {
                BrandRewardViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_brand_reward_view, parent, false)
                )
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PurchaseBrandsViewHolder -> holder.bind(list[position] as AccountBrand)
            is BrandRewardViewHolder -> {
                holder.bind(list[position] as BrandRewardCell)
                // Unopened rewards report the tapped cell to onRewardRowClick, and opened ones get
                // no tap handler.
                if (!(list[position] as BrandRewardCell).isOpened) {
                    holder.itemView?.setOnSafeClickListener {
                        onRewardRowClick(list[position] as BrandRewardCell)
                    }
                } else {
                    // Clearing the listener matters because RecyclerView reuses holders, so a
                    // holder that last showed an unopened reward would otherwise keep its old
                    // click handler on an opened one.
                    holder.itemView?.setOnClickListener(null)
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }
}
