/*
 * Renders a carousel that wraps around a list, scrolling forward through the same items again and
 * again. It maps each position back into the list with a modulo, shows Restaurant entries as
 * Compose-backed card holders, and hands every other entry type to the MyRecyclerViewAdapter base.
 * updateList has to keep this adapter's own copy of the list in step with the base class.
 */
package com.vc.voco.features.search.views.adapters

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.features.search.viewmodels.SearchViewModel
import com.vc.voco.features.search.views.adapters.viewholders.MapCarouselCardViewHolder

class MapCarousalCardRecyclerViewAdapter(
    private var list: List<Any>,
    private val onRestaurantClick : (Int, ActivationSource, Restaurant, Boolean, Int, Int, Boolean) -> Unit,
    private val onCarousalActivateClick: (Restaurant, Int, ActivationSource) -> Unit,
    private val viewModel : SearchViewModel,
    private val isInsideDynamicCategory : Boolean) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        // Reduces the near-unbounded adapter position to a real index, so with 4 items position 9
        // maps to index 1. An empty list gives an item count of 0, so this modulo is never reached
        // with a zero size.
        val mPosition = position % list.size

        // 15 marks a restaurant card, and onCreateViewHolder and onBindViewHolder both test for
        // this same value.
        return when (list[mPosition]) {
            is Restaurant -> 15
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            15 -> {
                // Each card is a ComposeView created from the parent's context, and
                // MapCarouselCardViewHolder draws the card into it.
                val view = ComposeView(viewGroup.context)
                MapCarouselCardViewHolder(view)
            }
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val mPosition = position % list.size
        val item = list[mPosition]

        when(holder.itemViewType) {
            // Passes the wrapped index mPosition rather than the raw position, so the click
            // callbacks get the item's real place in the list.
            15 -> {
                (holder as MapCarouselCardViewHolder).bind(item as Restaurant, onRestaurantClick, viewModel, isInsideDynamicCategory, mPosition, onCarousalActivateClick)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    //Setting "infinite" value will allow user to scroll forwards endlessly
    override fun getItemCount(): Int {
        // Only a list of two or more items becomes endless, so a single card is not repeated and
        // an empty list shows nothing.
        return if (list.size > 1) {
            Int.MAX_VALUE
        } else {
            list.size
        }
    }

    override fun updateList(list: List<*>) {
        // Stored here because getItemViewType and onBindViewHolder read this field, not the list
        // held by the base class.
        this.list = list as List<Any>
        super.updateList(list)
    }

}
