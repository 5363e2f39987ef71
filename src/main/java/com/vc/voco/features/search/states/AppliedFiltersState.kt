/*
 * Remembers the last applied list, price and mood filters from a map keyed "myLists", "price" and
 * "mood". The is...Applicable checks compare a new map against them, so call setFilterApplied
 * after applying filters to move the baseline.
 */
package com.vc.voco.features.search.states

import com.bribenor.data.dto.MoodFilter
import com.bribenor.data.dto.PriceFilter
import com.bribenor.data.dto.ShareableListItem

class AppliedFiltersState {
    private var sharableListFilter: ShareableListItem? = null
    private var priceFilter: PriceFilter? = null
    private var vibeFilter: MoodFilter? = null

    fun setFilterApplied(filters: Map<String, Any>) {
        sharableListFilter = filters["myLists"] as? ShareableListItem
        priceFilter = filters["price"] as? PriceFilter
        // Only the first entry of the mood list is stored.
        vibeFilter = (filters["mood"] as? List<*>)?.get(0) as? MoodFilter
    }

    /**
     * A missing key returns false; otherwise ids are compared, so stored id 5 and new id 5 gives
     * false, and 5 against 7 gives true.
     */
    fun isShareableFilterApplicable(filters: Map<String, Any>): Boolean {
        return if(filters.containsKey("myLists")) {
            val myListFilter: ShareableListItem? = filters["myLists"] as? ShareableListItem
            return myListFilter?.id != sharableListFilter?.id
        } else {
            false
        }
    }

    fun isPriceFilterApplicable(filters: Map<String, Any>): Boolean {
        return if(filters.containsKey("price")) {
            val myPriceFilter: PriceFilter? = filters["price"] as? PriceFilter
            return myPriceFilter?.id != priceFilter?.id
        } else {
            false
        }
    }

    fun isVibeFilterApplicable(filters: Map<String, Any>): Boolean {
        return if(filters.containsKey("mood")) {
            val myVibeFilter: MoodFilter? = (filters["mood"] as? List<*>)?.get(0) as? MoodFilter
            // Moods are matched by filterName rather than by id.
            return myVibeFilter?.filterName != vibeFilter?.filterName
        } else {
            false
        }
    }
}
