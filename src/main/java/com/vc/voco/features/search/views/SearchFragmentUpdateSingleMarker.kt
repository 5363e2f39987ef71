/*
 * Waits off the main thread, then applies a marker update on the main thread only if the last
 * clicked marker is still the one being replaced.
 */
package com.vc.voco.features.search.views

import com.vc.voco.core.utils.mapMarkerClustering.MarkerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun runDelayedMarkerUpdate(
    fragment: SearchFragment,
    delayInMillis: Long,
    existingMarker: MarkerItem,
    updatedMarker: MarkerItem
) {
    withContext(Dispatchers.IO) {
        delay(delayInMillis)
    }
    // The fragment and its view model are read only after switching to Main.
    withContext(Dispatchers.Main) {
        runCatching {
            // A different marker clicked during the delay cancels this update; runCatching
            // discards any exception.
            if (fragment.viewModel.lastClickedMarkerItem == existingMarker) {
                fragment.onMarkerClickOrCarousalScroll(updatedMarker, false)
            }
        }
    }
}
