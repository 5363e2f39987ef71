/*
 * Exposes a view-model handler as a () -> Unit value; invoke takes no input and returns nothing.
 */
package com.vc.voco.features.homeActivation.viewModels

/** Forwards to [HomeTabScreenViewModel.onLastMonthTop25Click]. */
internal class OnLastMonthTop25Click(
    private val vm: HomeTabScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.onLastMonthTop25Click()
    }
}
