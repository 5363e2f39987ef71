/*
 * Turns a restaurant click into the screen state's onRestaurantClick call and tags it with the
 * home-page list-view source name.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.runtime.State
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenState

/**
 * Click action for a restaurant in the home page list.
 */
internal class RestaurantClickAction(
    private val restaurant: Restaurant,
    private val state: State<HomeTabScreenState>
) : (Restaurant) -> Unit {
    /**
     * The selected argument is not used; the restaurant captured at construction is the one passed
     * on.
     */
    override fun invoke(selected: Restaurant) {
        state.value.onRestaurantClick.invoke(restaurant, CommonEventConstants.RDPSourceName.homePageListView)
    }
}
