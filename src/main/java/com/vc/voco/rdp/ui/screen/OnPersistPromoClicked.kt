/*
 * Forwards a no-argument persistent promo callback to the view model's promo handler.
 */
package com.vc.voco.rdp.ui.screen

private class OnPersistPromoClicked(
    private val viewModel: RestaurantDetailsViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onPersistPromoClicked()
}
