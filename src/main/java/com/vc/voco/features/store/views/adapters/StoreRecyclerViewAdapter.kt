/*
 * Builds the store's mixed list, in which balance, brand, experience, feature list and header
 * entries each get their own view type and holder, and anything else goes to
 * MyRecyclerViewAdapter. Types flow from getItemViewType to onCreateViewHolder to
 * onBindViewHolder, which casts holder and item by the same number. Brand and experience rows
 * report clicks by position through onItemClick, while the feature list row passes
 * onFeatureItemClick down so clicks report a brand id.
 */
package com.vc.voco.features.store.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Brand
import com.bribenor.data.dto.Experience
import com.bribenor.data.dto.FeatureBrandList
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.store.views.adapters.viewholders.BrandViewHolder
import com.vc.voco.features.store.views.adapters.viewholders.ExperienceViewHolder
import com.vc.voco.features.store.views.adapters.viewholders.FeatureViewHolder
import com.vc.voco.features.store.views.adapters.viewholders.HeaderViewHolder
import com.vc.voco.features.store.views.adapters.viewholders.MyBalanceViewHolder

class StoreRecyclerViewAdapter(
    private var list: List<*>,
    private var onItemClick: (position: Int) -> Unit, private var onFeatureItemClick: (Long) -> Unit
) : MyRecyclerViewAdapter(list) {

    // View types: 101 balance, 102 brand, 103 experience, 104 feature list, 106 header
    override fun getItemViewType(position: Int): Int {
        val item = list.get(position)
        // Checks run in order and the first match wins, so an entry that matched two of these
        // classes would take the earlier type. For example, a HeaderCell skips the first four
        // checks and gets 106.
        return when {
            item is MyBalanceCell -> {
                101
            }
            item is Brand -> {
                102
            }
            item is Experience -> {
                103
            }
            item is FeatureBrandList -> {
                104
            }
            item is HeaderCell -> {
                106
            }
            else -> {
                super.getItemViewType(position)
            }
        }


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        SeatedLogger.d("onCreateViewHolder: viewType = $viewType")
        // These numbers apply only within this adapter; 103 here means an experience, whereas
        // StoreCardAdapter uses 103 for gift card rows.
        return when (viewType) {
            101 -> {
                val v = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_store_balance, viewGroup, false)
                MyBalanceViewHolder(v)
            }
            102 -> {
                val v = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_brand_view, viewGroup, false)
                BrandViewHolder(v)
            }
            103 ->
                ExperienceViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.experience_list_item_view, viewGroup, false)
                )
            106 ->
                HeaderViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.header_list_item_view, viewGroup, false)
                )
            104 ->
                FeatureViewHolder(
                    LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.feature_list_item_view, viewGroup, false)
                )
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list.get(position)
        when (viewHolder.itemViewType) {
            101 -> {
                (viewHolder as MyBalanceViewHolder).bind(item as MyBalanceCell)
            }
            102 -> {
                (viewHolder as BrandViewHolder).bind(item as Brand, false, position)
                // The lambda captures the position at bind time, so the row reports that index
                // until it is bound again.
                viewHolder.itemView.setOnSafeClickListener { onItemClick.invoke(position) }

            }
            103 -> {
                (viewHolder as ExperienceViewHolder).bind(
                    item as Experience, position, onItemClick
                )
                // onItemClick is also handed to ExperienceViewHolder, so both the whole row and
                // anything the holder wires up report the same position.
                viewHolder.itemView.setOnSafeClickListener { onItemClick.invoke(position) }

            }
            // No row-level click is set for the feature list; only onFeatureItemClick is passed
            // on, so any click reports a brand id through the holder.
            104 -> {
                (viewHolder as FeatureViewHolder).bind(
                    item as FeatureBrandList, onFeatureItemClick
                )

            }
            106 -> {
                (viewHolder as HeaderViewHolder).bind(item as HeaderCell)
            }
            else -> super.onBindViewHolder(viewHolder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        // Swapped before the parent is updated so that the type lookup and item count here use the
        // new entries.
        this.list = list
        super.updateList(list)
    }
}
