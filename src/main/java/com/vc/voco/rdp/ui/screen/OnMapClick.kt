/*
 * Forwards a no-argument map click callback to the view model's map handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnMapClick(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onMapClick()
}
