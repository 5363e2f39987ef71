/*
 * Wraps the view model so an (Int) -> Unit callback forwards the atmosphere image index.
 */
package com.vc.voco.rdp.ui.screen

private class OnAtmosphereImageClicked(
    private val viewModel: RestaurantDetailsViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.onAtmosphereImageClicked(index)
}
