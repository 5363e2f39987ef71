/*
 * Holds the view model and exposes its refresh method as a () -> Unit, run once per invoke.
 */
package com.vc.voco.features.homeActivation.viewModels

/** Pull-to-refresh trigger; forwards to [HomeTabScreenViewModel.onPullToRefresh]. */
internal class OnPullToRefresh(
    private val vm: HomeTabScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.onPullToRefresh()
    }
}
