package com.vc.voco.features.search.listeners

/**
 * Told by the city pickers which city the user chose, by name or by id.
 */
interface CitySelectionResultListener {
    fun onCitySelection(selectedCityName: String)
    fun onCitySelection(selectedCityId: Int)
}
