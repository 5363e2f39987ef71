/*
 * Forwards a no-argument share callback to the view model's share handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnShareClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onShareClicked()
}
