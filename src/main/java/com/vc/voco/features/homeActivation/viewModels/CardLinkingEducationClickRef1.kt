/*
 * Adapts the view model's card-linking education click into a no-argument callback.
 */
package com.vc.voco.features.homeActivation.viewModels

private class CardLinkingEducationClickRef1(
    private val viewModel: HomeTabScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onCardLinkingEducationClick()
    }
}
