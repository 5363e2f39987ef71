package com.vc.voco.features.search.views

import kotlinx.coroutines.flow.collectLatest

/**
 * Subscribes to the home wall's [restaurantSharedFlow] and passes every
 * emitted resource to [WallResourceHandler].
 *
 * `collectLatest` cancels any in-flight handler when new wall data arrives.
 */
internal class RestaurantSharedFlowCollector(
    private val fragment: SearchFragment
) {

    suspend fun collect() {
        // Inside `with`, `this` is the fragment, so each handler is built for the same fragment
        // that owns the view model.
        with(fragment) {
            // A new emission cancels the previous handler at its next suspension point; a fresh
            // WallResourceHandler is created per emission.
            homeWallVM.restaurantSharedFlow.collectLatest { resources ->
                WallResourceHandler(fragment = this).handle(resources = resources)
            }
        }
    }
}
