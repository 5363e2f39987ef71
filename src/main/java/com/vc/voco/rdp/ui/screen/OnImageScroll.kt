/*
 * Forwards each scrolled-to image index from an (Int) -> Unit callback to the view model.
 */
package com.vc.voco.rdp.ui.screen

private class OnImageScroll(
    private val viewModel: RestaurantDetailsViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.onImageScroll(index)
}
