/*
 * Lets the screen pass back-click handling as a plain no-argument function.
 */
package com.vc.voco.rdp.ui.screen

private class OnBackClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onBackClicked()
}
