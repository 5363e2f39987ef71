/*
 * Adapts one view-model method to the () -> Unit function type; each invoke makes exactly one
 * call.
 */
package com.vc.voco.features.homeActivation.viewModels

/** Forwards to [HomeTabScreenViewModel.onCardLinkingEducationClick]. */
internal class OnCardLinkingEducationClick(
    private val vm: HomeTabScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.onCardLinkingEducationClick()
    }
}
