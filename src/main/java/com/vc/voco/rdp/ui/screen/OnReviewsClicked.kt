/*
 * Forwards a no-argument reviews callback to the view model's reviews handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnReviewsClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onReviewsClicked()
}
