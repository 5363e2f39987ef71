package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.bribenor.data.dto.Restaurant
import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25State

/**
 * Reads state.value during composition, so cards recompose when the state changes.
 */
private class RestaurantItemContent(private val state: State<LastMonthTop25State>) :
    @Composable
    (restaurant: Restaurant, modifier: Modifier) -> Unit {
    @Composable
    override fun invoke(restaurant: Restaurant, modifier: Modifier) {
        MonthlyFavouritesRestaurantItem(
            modifier = modifier,
            restaurant = restaurant,
            isFavourite = restaurant.id in state.value.activatedMap,
            onRestaurantClick = state.value.onRestaurantClick,
        )
    }

}
