/*
 * Invoking it forwards to the view model's monthly favorites click handler.
 */
package com.vc.voco.features.homeActivation.viewModels

private class MonthlyFavoritesClickRef(
    private val viewModel: HomeTabScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onMonthlyFavoritesClick()
    }
}
