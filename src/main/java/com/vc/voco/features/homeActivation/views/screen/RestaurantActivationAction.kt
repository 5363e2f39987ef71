/*
 * Wraps one restaurant in a no-argument callback that passes it to the screen state's
 * explore-restaurant activation handler.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.runtime.State
import com.bribenor.data.dto.Restaurant
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState

/**
 * Activation action for an explore restaurant.
 */
internal class RestaurantActivationAction(
    private val restaurant: Restaurant,
    private val state: State<HomeTabScreenState>
) : () -> Unit {
    override fun invoke() {
        // The handler is looked up on every call, so a newer state value is used.
        state.value.onExploreRestaurantActivationClick.invoke(restaurant)
    }
}
