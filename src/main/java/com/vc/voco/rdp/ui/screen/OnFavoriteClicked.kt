/*
 * Forwards a no-argument favorite callback to the view model's favorite handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnFavoriteClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onFavoriteClicked()
}
