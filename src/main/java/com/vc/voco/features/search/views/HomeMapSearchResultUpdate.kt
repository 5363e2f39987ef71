/*
 * Turns restaurants into map items on the Default dispatcher. It then either animates the camera
 * to fit them or clears and redraws the map. Finally it stores the items in the view model.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.Restaurant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.updateHomeMapSearchResult(
    shouldUpdateMapCamera: Boolean,
    restaurants: ArrayList<Restaurant>
) {
    val mapItems = withContext(Dispatchers.Default) {
        renderWallMap(restaurants)
    }

    // Code after withContext runs on the caller's dispatcher again, so the map calls and view
    // model updates happen there.
    if (shouldUpdateMapCamera) {
        mapAnimateToBounds(mapItems) { }
    } else {
        googleMap?.clear()
        refreshMap(mapItems)
    }
    viewModel.setAvailableRestaurantMarkers(mapItems)
    isAppRefreshed = false
}
