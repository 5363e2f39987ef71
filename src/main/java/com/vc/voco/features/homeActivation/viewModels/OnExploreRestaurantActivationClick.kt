/*
 * Adapts a view-model method to a (Restaurant) -> Unit function type; each invoke hands its
 * argument through unchanged and returns nothing.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.Restaurant

/** Forwards the tapped [Restaurant] to [HomeTabScreenViewModel.onExploreRestaurantActivationClick]. */
internal class OnExploreRestaurantActivationClick(
    private val vm: HomeTabScreenViewModel,
) : (Restaurant) -> Unit {
    override fun invoke(restaurant: Restaurant) {
        vm.onExploreRestaurantActivationClick(restaurant)
    }
}
