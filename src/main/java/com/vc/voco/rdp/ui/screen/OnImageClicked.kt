/*
 * Forwards the clicked image index from an (Int) -> Unit callback to the view model.
 */
package com.vc.voco.rdp.ui.screen

private class OnImageClicked(
    private val viewModel: RestaurantDetailsViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.onImageClicked(index)
}
