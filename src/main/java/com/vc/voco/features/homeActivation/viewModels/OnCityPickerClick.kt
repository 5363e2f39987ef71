package com.vc.voco.features.homeActivation.viewModels

/** City chip tap; forwards to [HomeTabScreenViewModel.onCityPickerClick]. */
internal class OnCityPickerClick(
    private val vm: HomeTabScreenViewModel,
) : () -> Unit {
    /**
     * Keeps no state of its own; each call reaches the same view model.
     */
    override fun invoke() {
        vm.onCityPickerClick()
    }
}
