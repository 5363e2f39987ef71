/*
 * Lets a caller hold a view-model action as a plain () -> Unit; each invoke runs it once.
 */
package com.vc.voco.features.homeActivation.viewModels

/** Forwards to [HomeTabScreenViewModel.fetchMoreExploreRestaurants]. */
internal class FetchMoreExploreRestaurants(
    private val vm: HomeTabScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.fetchMoreExploreRestaurants()
    }
}
