/*
 * Forwards a no-argument link-a-card callback to the matching view model handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnLinkACardClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onLinkACardClicked()
}
