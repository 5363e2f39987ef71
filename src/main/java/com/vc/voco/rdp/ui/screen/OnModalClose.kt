/*
 * Forwards a no-argument modal close callback to the view model's close handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnModalClose(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onModalClose()
}
