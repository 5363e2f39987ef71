/*
 * Forwards a no-argument modal explore callback to the view model's explore handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnModalExplore(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onModalExplore()
}
