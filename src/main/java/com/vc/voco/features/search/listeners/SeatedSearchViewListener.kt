/*
 * Callbacks that the search bar and its suggestion list send to the host that owns them. Filter
 * events carry a FilterAppliedSource, so the host can tell where a filter came from.
 */
package com.vc.voco.features.search.listeners

import com.bribenor.data.dto.CuisineFilter
import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.FilterAppliedSource

/**
 * What the search bar and its suggestion list tell their host.
 */
interface SeatedSearchViewListener {
    fun onSearched(text: String, popularItemPosition: Int?)
    fun onSearchClear()
    fun onRestaurantSearch(item: Restaurant)
    /**
     * popularItemPosition defaults to null, but filterAppliedSource has no default and must always
     * be passed.
     */
    fun onCuisineSearch(
        item: CuisineFilter,
        popularItemPosition: Int? = null,
        filterAppliedSource: FilterAppliedSource
    )
    fun onMoodSearch(item: MoodFilter, source: FilterAppliedSource)
    fun onSeeAllResults()
    fun openHomePage()
    fun openFilterDialogSheet(shouldFireFilterIconTapEvent: Boolean, source: FilterAppliedSource)
    fun scrollHomePage()
}
