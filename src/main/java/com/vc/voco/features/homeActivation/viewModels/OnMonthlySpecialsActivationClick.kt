/*
 * Exposes a view-model method as a (Long) -> Unit value; the id given to invoke reaches the model
 * unchanged.
 */
package com.vc.voco.features.homeActivation.viewModels

/** Forwards the [Long] id to [HomeTabScreenViewModel.onMonthlySpecialsActivationClick]. */
internal class OnMonthlySpecialsActivationClick(
    private val vm: HomeTabScreenViewModel,
) : (Long) -> Unit {
    override fun invoke(id: Long) {
        vm.onMonthlySpecialsActivationClick(id)
    }
}
