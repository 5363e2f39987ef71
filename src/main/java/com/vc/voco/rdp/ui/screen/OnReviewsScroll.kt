/*
 * Forwards each scrolled-to review index from an (Int) -> Unit callback to the view model.
 */
package com.vc.voco.rdp.ui.screen

private class OnReviewsScroll(
    private val viewModel: RestaurantDetailsViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) = viewModel.onReviewsScroll(index)
}
