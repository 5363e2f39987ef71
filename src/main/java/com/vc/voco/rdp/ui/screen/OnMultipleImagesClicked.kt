/*
 * Forwards a no-argument callback for the multiple-images tile to the view model.
 */
package com.vc.voco.rdp.ui.screen

private class OnMultipleImagesClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onMultipleImagesClicked()
}
