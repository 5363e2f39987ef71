/*
 * Shows home-wall rows: a RecommendedRestaurantListModel becomes a dynamic-category row (type 7)
 * and a Restaurant becomes a restaurant row (type 8), each bound with the click callbacks and
 * position numbers given to the constructor. loadHomeWall merges a newly loaded list into the
 * shown one. It refreshes or introduces a recommendation block at index 0, then appends the new
 * page after dropping any trailing LoadingItem, and sends specific remove and insert notices
 * instead of a full refresh. The adapter of the most recently bound dynamic-category row is kept
 * for getRecommendationsAdapterForDynamicCategory.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderHomeWallDynamicCategoriesResult
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderHomeWallRestaurantResult

class HomeWallRecyclerViewAdapter(
    private var list: List<*>,
    private val onRestaurantClicked: (Int, ActivationSource, Restaurant, Boolean, Int, Int?, Boolean) -> Unit,
    private val onActivateClicked: (Restaurant, Int, ActivationSource) -> Unit,
    private val cardPosition: Int = 0,
    private val carouselPosition: Int? = null,
    private val isInsideDynamicCategory: Boolean = false,
    private var recommendationsAdapter: MyRecyclerViewAdapter? = null
) : MyRecyclerViewAdapter(list) {

    override fun getItemViewType(position: Int): Int {
        // Types 7 and 8 must match the branches in onCreateViewHolder and onBindViewHolder; any
        // other item, such as a LoadingItem, is left to the base adapter.
        return when (list[position]) {
            is RecommendedRestaurantListModel -> 7
            is Restaurant -> 8
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            7 -> {
                val v = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_home_wall_dynamic_category, viewGroup, false)
                ViewHolderHomeWallDynamicCategoriesResult(v)
            }
            8 -> {
                val v = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_home_wall_restaurant, viewGroup, false)
                ViewHolderHomeWallRestaurantResult(v)
            }
            else -> {
                super.onCreateViewHolder(viewGroup, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder.itemViewType) {
            // A category row gets its 1-based position as carouselPosition plus the constructor's
            // cardPosition. A restaurant row gets its 1-based position as cardPosition plus the
            // constructor's carouselPosition.
            7 -> {
                (holder as ViewHolderHomeWallDynamicCategoriesResult).bind(
                    dynamicCategoryResponse = item as RecommendedRestaurantListModel,
                    onRestaurantClicked = onRestaurantClicked,
                    onActivateClicked = onActivateClicked,
                    cardPosition = cardPosition,
                    carouselPosition = position + 1
                )
                // Overwritten on every category bind, so the getter returns the adapter of the
                // last category row bound, or the constructor value if none has been bound.
                recommendationsAdapter = holder.getRecommendationsAdapter()
            }
            8 -> {
                (holder as ViewHolderHomeWallRestaurantResult).bind(
                    business = item as Restaurant,
                    onRestaurantClick = onRestaurantClicked,
                    onActivateClick = onActivateClicked,
                    cardPosition = position + 1,
                    carouselPosition = carouselPosition,
                    isInsideDynamicCategory = isInsideDynamicCategory
                )
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    fun getRecommendationsAdapterForDynamicCategory(): MyRecyclerViewAdapter? {
        return this.recommendationsAdapter
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun updateList(list: List<*>) {
        // Replaces this class's copy before the base adapter's, because item types, binding and
        // getItemCount read it.
        this.list = list
        super.updateList(list)
    }

    fun loadHomeWall(newList: List<*>, scrollToStart: () -> Unit) {
        // Update recommendation block
        val oldListSize = this.list.size
        val newListSize = newList.size
        val isOldHaveRecommendationBlock = this.list.isNotEmpty() && this.list.first() is RecommendedRestaurantListModel
        val isNewHaveRecommendationBlock = newList.isNotEmpty() && newList.first() is RecommendedRestaurantListModel
        // False only when the old list ends with a LoadingItem and the new one does not, meaning
        // the final page has arrived and the loader must go. That case forces an append even when
        // the two sizes match.
        val isNotAddedLastLoadingItem = this.list.lastOrNull() !is LoadingItem || newList.lastOrNull() is LoadingItem
        val needToAddPageList = oldListSize < newListSize || !isNotAddedLastLoadingItem
        // When both lists start with a block, only row 0 is updated in place.
        if (isOldHaveRecommendationBlock && isNewHaveRecommendationBlock) {
            newList.first()?.let { updateListItem(index = 0, data = it) }
        } else if (isOldHaveRecommendationBlock.not()&& isNewHaveRecommendationBlock) {
            // A block newly at the head replaces everything: the list is cut to just the block,
            // all old rows are reported removed and row 0 inserted, and the page step below
            // appends the rest from index 1. Example: old [r1, r2], new [block, r1, r2, r3] leaves
            // [block], then adds [r1, r2, r3] at index 1.
            val listNew = mutableListOf<Any?>()
            listNew.add(newList.first())
            this.list = listNew
            updateListItemsOnly(list = this.list)
            notifyItemRangeRemoved(0, oldListSize)
            notifyItemInserted(0)
            scrollToStart.invoke()
        }

        // Add page items
        if (needToAddPageList) {
            // Final-page example: old [block, r1, loading] (3), new [block, r1, r2] (3) gives
            // subList(2, 3) = [r2]. The loader at index 2 is removed and r2 is inserted at index
            // 2.
            val listItems = newList.subList(
                when {
                    isOldHaveRecommendationBlock.not() && isNewHaveRecommendationBlock -> 1
                    // Starts at the old last index when the old list ends with a LoadingItem,
                    // because that item is removed below. Example: old [block, r1, r2, loading]
                    // (4), new [block, r1, r2, r3, r4, loading] (6): subList(3, 6) gives [r3, r4,
                    // loading], for 6 rows in total. Otherwise it starts after the old rows.
                    isOldHaveRecommendationBlock || oldListSize != 0 ->
                        if (this.list.lastOrNull() is LoadingItem) oldListSize - 1 else oldListSize
                    else -> 0
                },
                newListSize
            )
            this.list = this.list.toMutableList().apply {
                if (lastOrNull() is LoadingItem) {
                    removeAt(this.size - 1)
                    // After removeAt, size equals the old last index, so this reports the loader's
                    // row as removed before the new rows are added.
                    notifyItemRemoved(this.size)
                }
                addAll(listItems)
            }
            updateListItemsOnly(list = this.list)
            // The page is appended at the end, where the loader (if any) stood.
            notifyItemRangeInserted(this.list.size - listItems.size, listItems.size)
        }
    }
}
