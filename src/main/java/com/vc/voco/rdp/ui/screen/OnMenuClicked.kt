/*
 * Forwards a no-argument menu callback to the view model's menu handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnMenuClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onMenuClicked()
}
