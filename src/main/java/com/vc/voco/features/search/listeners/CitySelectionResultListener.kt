package com.vc.voco.features.search.listeners

import com.bribenor.data.dto.City

/**
 * Told by the city pickers which city the user selected; a parent implements the overloads it needs.
 */
interface CitySelectionResultListener {
    fun onCitySelection(city: City) {}
    fun onCitySelection(selectedCityName: String) {}
    fun onCitySelection(selectedCityId: Int) {}
}
