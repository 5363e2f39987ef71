/*
 * Turns a mixed list of search-screen entries (recent searches, cuisine filters, restaurants,
 * moods, a see-all row and plain strings) into rows, each with its own layout, holder and click
 * action. getItemViewType picks a numeric code from each item's class and, for cuisines, from its
 * flags. onCreateViewHolder and onBindViewHolder switch on that same code, so the three must stay
 * in step. Clicks go either to the optional listener or to the onSearchSelect callback. The
 * current search query is shared state passed into several binds, and setSearchQuery rebinds every
 * row.
 */
package com.vc.voco.features.search.views.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.RecentSearchesResponse
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeeAllResults
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.recyclerView.adapter.MyRecyclerViewAdapter
import com.vc.voco.core.recyclerView.items.SeparatorItem
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.search.listeners.SeatedSearchViewListener
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderCuisineSearch
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderMoodSearch
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderPopularCuisineSearch
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderPopularSearch
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderRecentSearch
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderRestaurantSearch
import com.vc.voco.features.search.views.adapters.viewholders.ViewHolderSeeAllResults

open class SearchRecyclerViewAdapter(
    private var list: List<Any>,
    private var listener: SeatedSearchViewListener?,
    private var onSearchSelect: (query: String, index: Int?) -> Unit
) :
    MyRecyclerViewAdapter(list) {

    /**
     * Null until setSearchQuery is called; passed only to the cuisine (5), restaurant (6) and mood
     * (8) holders when they bind.
     */
    private var searchQuery: String? = null

    /**
     * The first matching branch wins, so the merchandised-and-popular test must come before the
     * plain cuisine tests. For example, isPopularCuisine=true with isMerchandiseCuisine=false
     * gives 11. isPopularCuisine=false gives 5 whatever the merchandise flag is. Any unmatched
     * item falls back to the base adapter's type.
     */
    override fun getItemViewType(position: Int): Int {
        val item = list[position]
        return when {
            item is RecentSearchesResponse -> 4
            item is CuisineFilter && item.isMerchandiseCuisine && item.isPopularCuisine -> 7
            item is CuisineFilter && !item.isPopularCuisine -> 5
            // Popular cuisines that are not merchandised are shown as popular searches
            item is CuisineFilter -> 11
            item is Restaurant -> 6
            item is MoodFilter -> 8

            item is SeeAllResults -> 9
            item is String -> 11
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Types 5 and 8 inflate the same item_cuisine layout but wrap it in different holders. Codes
     * not handled here are built by the base adapter.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            4 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_recent_search, viewGroup, false)
                ViewHolderRecentSearch(view)
            }
            5 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_cuisine, viewGroup, false)
                ViewHolderCuisineSearch(view)
            }
            6 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_restaurant, viewGroup, false)
                ViewHolderRestaurantSearch(view)
            }
            7 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_popular_cuisine, viewGroup, false)
                ViewHolderPopularCuisineSearch(view)
            }

            8 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_cuisine, viewGroup, false)
                ViewHolderMoodSearch(view)
            }

            9 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_see_all_results, viewGroup, false)
                ViewHolderSeeAllResults(view)
            }
            11 -> {
                val view = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.item_popular_search, viewGroup, false)
                ViewHolderPopularSearch(view)
            }

            else -> {
                super.onCreateViewHolder(viewGroup, viewType)
            }
        }
    }

    /**
     * Casts assume the item at this position is the one getItemViewType classified, so the list
     * must not change between the two calls. Each click lambda captures the item and position as
     * they were at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder.itemViewType) {
            4 -> {
                (holder as ViewHolderRecentSearch).bind(item)
                holder.itemView.setOnSafeClickListener {
                    onSearchSelect(
                        (item as RecentSearchesResponse).query,
                        null
                    )
                }
            }
            5 -> {
                (holder as ViewHolderCuisineSearch).bind(item, searchQuery)
                holder.itemView.setOnSafeClickListener {
                    listener?.onCuisineSearch(
                        item as CuisineFilter,
                        filterAppliedSource = CommonEventConstants.FilterAppliedSource.searchScreen
                    )
                }
            }
            6 -> {
                (holder as ViewHolderRestaurantSearch).bind(item, searchQuery)
                holder.itemView.setOnSafeClickListener {
                    listener?.onRestaurantSearch(item as Restaurant)
                }
            }
            7 -> {
                (holder as ViewHolderPopularCuisineSearch).bind(item)
                holder.itemView.setOnSafeClickListener {
                    listener?.onCuisineSearch(
                        item as CuisineFilter,
                        position - getPositionOfPopularCuisinesInList(),
                        CommonEventConstants.FilterAppliedSource.searchScreen
                    )
                }
            }

            8 -> {
                (holder as ViewHolderMoodSearch).bind(item, searchQuery)
                holder.itemView.setOnSafeClickListener {
                    listener?.onMoodSearch(item as MoodFilter, CommonEventConstants.FilterAppliedSource.searchScreen)
                }
            }

            9 -> {
                (holder as ViewHolderSeeAllResults).bind()
                holder.itemView.setOnSafeClickListener {
                    listener?.onSeeAllResults()
                }
            }
            // Type 11 covers both popular non-merchandised CuisineFilter items and plain strings,
            // so the holder binds either the filter name or the string itself.
            11 -> {
                val viewHolderPopularSearch = holder as ViewHolderPopularSearch
                if (item is CuisineFilter) {
                    viewHolderPopularSearch.bind(item.filterName)
                    holder.itemView.setOnSafeClickListener {
                        // The index skips every recent-search row plus one more row. For example,
                        // 2 recent searches and a tap at position 4 gives 4 - 3 = 1.
                        val count = list.count { it is RecentSearchesResponse }
                        listener?.onCuisineSearch(
                            item,
                            position - (count + 1),
                            CommonEventConstants.FilterAppliedSource.searchScreen
                        )
                    }
                } else {
                    viewHolderPopularSearch.bind(item)
                    holder.itemView.setOnSafeClickListener {
                        // Uses the same offset as the cuisine branch above, so strings and popular
                        // cuisines under type 11 share one index scheme.
                        val count = list.count { it is RecentSearchesResponse }
                        onSearchSelect(item as String, position - (count + 1))
                    }
                }

            }

            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Counts the local list, the same list that getItemViewType and onBindViewHolder index into.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A full notifyDataSetChanged is needed because the query is read in bind, so every visible
     * row must bind again to receive it.
     */
    fun setSearchQuery(searchQuery: String?) {
        this.searchQuery = searchQuery
        this.notifyDataSetChanged()
    }

    override fun updateList(list: List<*>) {
        // The local list is replaced before the base call, so any refresh raised inside
        // super.updateList already reads the new items.
        this.list = list as List<Any>
        super.updateList(list)
    }

    /**
     * A linear scan for a SeparatorItem whose text matches exactly. It returns the first match's
     * index, or 0 when there is none.
     */
    private fun getPositionOfPopularCuisinesInList(): Int {
        for ((index, value) in list.withIndex()) {
            if ((value is SeparatorItem) && value.text == "Popular Cuisines") {
                return index
            }
        }
        return 0
    }
}
