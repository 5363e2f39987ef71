/*
 * Forwards a no-argument rating callback to the view model's places rating handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnGooglePlacesRatingClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onGooglePlacesRatingClicked()
}
