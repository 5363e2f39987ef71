/*
 * Builds markers off the main thread, then either animates the camera to fit them or redraws the
 * map in place; in both paths the view model gets the markers before the callback runs.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.utils.mapMarkerClustering.MarkerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.renderSearchMapResult(
    restaurants: ArrayList<Restaurant>,
    shouldUpdateMapCamera: Boolean,
    afterMapPinsArePopulated: () -> Unit
) {
    // Move non-UI mapping work off the main thread.
    val markers: List<MarkerItem> = withContext(Dispatchers.Default) {
        renderWallMap(restaurants)
    }

    if (shouldUpdateMapCamera) {
        mapAnimateToBounds(markers) {
            viewModel.setAvailableRestaurantMarkers(markers)
            afterMapPinsArePopulated()
        }
    } else {
        // Wipes existing map content before drawing the new set.
        googleMap?.clear()
        refreshMap(markers)
        viewModel.setAvailableRestaurantMarkers(markers)
        afterMapPinsArePopulated()
    }
}
