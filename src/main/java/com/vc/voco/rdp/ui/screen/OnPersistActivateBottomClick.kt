/*
 * Forwards the bottom activate action's optIn flag from a (Boolean) -> Unit callback to the view
 * model.
 */
package com.vc.voco.rdp.ui.screen

private class OnPersistActivateBottomClick(
    private val viewModel: RestaurantDetailsViewModel
) : (Boolean) -> Unit {
    override fun invoke(optIn: Boolean) = viewModel.onPersistActivateBottomClick(optIn)
}
