/*
 * Handles a monthly favourites metrics response by turning off activation in the UI state once the
 * activated threshold is reached.
 */
package com.vc.voco.rdp.ui.screen

import com.bribenor.data.dto.MonthlyFavouritesMetricsResponse
import com.vc.voco.core.session.MonthlyFavoritesUtility
import kotlinx.coroutines.flow.update

private fun RestaurantDetailsViewModel.handleMonthlyFavouritesResponse(
    response: MonthlyFavouritesMetricsResponse
) {
    // The decision comes from the session utility; below the threshold uiState is left untouched,
    // so canActivate keeps its prior value.
    if (MonthlyFavoritesUtility.isActivatedThresholdReached()) {
        _uiState.update {
            it.copy(
                canActivate = false
            )
        }
    }
}
