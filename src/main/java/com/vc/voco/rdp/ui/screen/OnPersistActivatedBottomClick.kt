/*
 * Forwards a no-argument callback for the bottom activated control to the view model.
 */
package com.vc.voco.rdp.ui.screen

private class OnPersistActivatedBottomClick(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onPersistActivatedBottomClick()
}
