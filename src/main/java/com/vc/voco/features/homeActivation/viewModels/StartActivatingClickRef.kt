/*
 * Invoking it forwards to the view model's start-activating click handler.
 */
package com.vc.voco.features.homeActivation.viewModels

private class StartActivatingClickRef(
    private val viewModel: HomeTabScreenViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onStartActivatingClick()
    }
}
