/*
 * Turns a view-model method into a () -> Unit callback holding only the model reference.
 */
package com.vc.voco.features.homeActivation.viewModels

/** Sheet dismiss; forwards to [HomeTabScreenViewModel.onModalClose]. */
internal class OnModalClose(
    private val vm: HomeTabScreenViewModel,
) : () -> Unit {
    override fun invoke() {
        vm.onModalClose()
    }
}
