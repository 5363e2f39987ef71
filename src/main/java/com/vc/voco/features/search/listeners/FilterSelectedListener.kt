package com.vc.voco.features.search.listeners

/**
 * Told by the filter sheets which filters the user applied, keyed as SearchResultViewModel keys
 * its filters.
 */
interface FilterSelectedListener {
    fun onFiltersSelected(filters: Map<String, Any>)
}
