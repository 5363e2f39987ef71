/*
 * Invoking it forwards to the view model's card-linking education click handler.
 */
package com.vc.voco.features.homeActivation.viewModels

private class CardLinkingEducationClickRef2(
    private val viewModel: HomeTabScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onCardLinkingEducationClick()
    }
}
