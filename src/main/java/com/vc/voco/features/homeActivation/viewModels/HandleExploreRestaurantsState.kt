/*
 * Copies each pagination state into UI state, then passes its response to the shared error
 * handler, so failures are reported after the UI already holds them.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.extensions.handleError
import com.vc.voco.core.utils.PaginationState
import kotlinx.coroutines.flow.update

internal suspend fun HomeTabScreenViewModel.handleExploreRestaurantsState(
    state: PaginationState<Restaurant>,
) {
    _uiState.update {
        it.copy(
            exploreRestaurants = state
        )
    }
    handleError(state.response, doOnError)
}
