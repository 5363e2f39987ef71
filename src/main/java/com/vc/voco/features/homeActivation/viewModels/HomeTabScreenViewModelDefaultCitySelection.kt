package com.vc.voco.features.homeActivation.viewModels

import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import kotlinx.coroutines.flow.update

/**
 * Runs when the default city selection changes: clears activated restaurants, re-fetches all data
 * for the selected city id, handles monthly-specials deep links and stores the city abbreviation.
 */
internal fun HomeTabScreenViewModel.handleDefaultCitySelection() {
    // The clear runs before the fetch starts.
    MonthlyFavoritesUtility.clearActivatedRestaurants()
    fetchAllData(PickerUtility.cityId)
    handleMonthlySpecialsDeepLinks()
    // The abbreviation is read from PickerUtility when this line runs, after the fetch starts.
    _uiState.update { it.copy(cityAbrv = PickerUtility.selectedCityAbbreviation) }
}
