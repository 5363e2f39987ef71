/*
 * Wraps a single view-model call in a () -> Unit object that carries no state of its own beyond
 * the model.
 */
package com.vc.voco.features.homeActivation.viewModels

/** Forwards to [HomeTabScreenViewModel.onAddMoreRestaurantsClick]. */
internal class OnAddMoreRestaurantsClick(
    private val vm: HomeTabScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.onAddMoreRestaurantsClick()
    }
}
