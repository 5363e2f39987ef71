/*
 * Shows search results as restaurant rows, header rows and an empty-state row. Restaurant and
 * header rows are Compose-based holders, and the empty state inflates an XML layout. The adapter
 * holds no click logic itself. It passes the constructor's callbacks and its two fixed flags
 * through to each holder's bind. getItemViewType, onCreateViewHolder and onBindViewHolder share
 * the codes 9, 14 and 16, and every other code falls back to the base adapter.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ActivationFilter
import com.bribenor.data.dto.ItemSearchEmpty
import com.bribenor.data.dto.ItemSearchHeader
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderSearchedRestaurantResult

class SearchResultRecyclerViewAdapter(
    private var list: List<Any>,
    private val onRestaurantClick: (Int, ActivationSource, Restaurant, Boolean) -> Unit,
    private val onMoreClick: (ActivationFilter) -> Unit,
    private val onActivateClick: (Restaurant, Int, ActivationSource) -> Unit,
    private val isInsideDynamicCategory: Boolean,
    private val isClickLocationMap: Boolean
) : MyRecyclerViewAdapter(list) {

    /**
     * Codes are chosen by the item's class alone. Anything other than Restaurant, ItemSearchEmpty
     * or ItemSearchHeader is typed by the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when (item) {
            is Restaurant -> 9
            is ItemSearchEmpty -> 14
            is ItemSearchHeader -> 16
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Header and result rows are built on a bare ComposeView with no inflated layout.
            // Their content is supplied when the holder binds.
            16 -> {
                val view = ComposeView(viewGroup.context)
                ViewHolderSearchedRestaurantHeader(view)
            }
            9 -> {
                val view = ComposeView(viewGroup.context)
                ViewHolderSearchedRestaurantResult(view)
            }
            14 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_view_search_empty, viewGroup, false)
                ItemSearchEmptyViewHolder(view)
            }
            else -> {
                super.onCreateViewHolder(viewGroup, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder.itemViewType) {
            // The header receives onMoreClick, so tapping its "more" action reports the
            // ActivationFilter back to the owner.
            16 -> (holder as ViewHolderSearchedRestaurantHeader).bind(
                item as ItemSearchHeader,
                onMoreClick
            )
            // isInsideDynamicCategory and isClickLocationMap are set once per adapter and passed
            // unchanged to every restaurant row.
            9 -> (holder as ViewHolderSearchedRestaurantResult).bind(
                item as Restaurant,
                onRestaurantClick = onRestaurantClick,
                isInsideDynamicCategory = isInsideDynamicCategory,
                isClickLocationMap = isClickLocationMap,
                onActivateClick = onActivateClick
            )
            // The adapter position is passed to the empty-state holder along with the item.
            14 -> {
                (holder as ItemSearchEmptyViewHolder).bind(
                    item as ItemSearchEmpty,
                    position
                )
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps this class's own list in step with the base adapter's list, because getItemViewType,
     * onBindViewHolder and getItemCount read only the local copy.
     */
    override fun updateList(list: List<*>) {
        super.updateList(list)
        this.list = list as List<Any>
    }
}
