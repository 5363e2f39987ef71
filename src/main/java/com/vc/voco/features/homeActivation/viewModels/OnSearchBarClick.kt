package com.vc.voco.features.homeActivation.viewModels

/** Search bar tap; forwards to [HomeTabScreenViewModel.onSearchBarClick]. */
internal class OnSearchBarClick(
    private val vm: HomeTabScreenViewModel,
) : () -> Unit {
    /**
     * Keeps no state of its own; each call reaches the same view model.
     */
    override fun invoke() {
        vm.onSearchBarClick()
    }
}
