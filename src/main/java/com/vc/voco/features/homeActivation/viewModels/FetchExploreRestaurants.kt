/*
 * Builds a request from the city id and the city coordinates, then either restarts paging of
 * explore restaurants or fetches the next page. It then copies each pagination state into the UI.
 */
package com.vc.voco.features.homeActivation.viewModels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

private suspend fun HomeTabScreenViewModel.fetchExploreRestaurants(
    scope: CoroutineScope,
    cityId: String,
    resetPagination: Boolean,
) {
    val request = HashMap<String, String>()
    request["city"] = cityId
    request["latitude"] = searchRepo.getCityLat().toString()
    request["longitude"] = searchRepo.getCityLong().toString()

    if (resetPagination) {
        exploreRestaurantPaginationHandler.freshApiCall(scope, request)
    } else {
        exploreRestaurantPaginationHandler.fetchNextPage(scope, request)
    }

    // collectLatest suspends until the flow completes, and a new state cancels any handling still
    // running for the previous one.
    exploreRestaurantPaginationHandler.uiState.collectLatest {
        handleExploreRestaurantsState(it)
    }
}
