/*
 * Forwards a no-argument directions callback to the view model's directions handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnDirectionsClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onDirectionsClicked()
}
