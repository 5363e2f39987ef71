/*
 * Forwards a no-argument callback to the view model's rewards explanation handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnHowRewardsWorkClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onHowRewardsWorkClicked()
}
