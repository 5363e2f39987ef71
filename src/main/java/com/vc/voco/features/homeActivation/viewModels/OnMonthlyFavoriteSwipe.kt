/*
 * Turns a two-argument view-model method into a (Restaurant, Int) -> Unit object; invoke passes
 * the restaurant and position through in that order.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.Restaurant

/** Forwards to [HomeTabScreenViewModel.onMonthlyFavoriteSwipe]. */
internal class OnMonthlyFavoriteSwipe(
    private val vm: HomeTabScreenViewModel,
) : (Restaurant, Int) -> Unit {
    override fun invoke(
        restaurant: Restaurant,
        position: Int,
    ) {
        vm.onMonthlyFavoriteSwipe(restaurant, position)
    }
}
