package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.resource.Resource

/**
 * Checks if HOME TAB VIEWED event should be fired based on the loading state.
 *
 * This class handles logic for determining when to fire analytics events
 * when the home tab is viewed.
 */
internal class HomeTabViewedEventCheck(
    private val viewModel: HomeTabScreenViewModel
) {
    /**
     * Checks if HOME TAB VIEWED event should be fired and triggers it if conditions are met.
     *
     * The event is fired only when monthly favorites and special lists data
     * are not in Loading state.
     *
     * @param state The current home tab screen state
     */
    operator fun invoke(state: HomeTabScreenState) {
        // Only fire when data is loaded (not loading)
        if (state.monthlyFavoritesList is Resource.Loading) return
        // Both lists must be out of Loading; an Error result counts as settled and still lets the
        // event fire.
        if (state.monthlySpecialLists is Resource.Loading) return

        // The action is built from the state passed in, so it captures the data as it stood at
        // this check.
        viewModel._singleRunnerCodeBlock.run(HomeTabViewedEventAction(state, viewModel))
    }
}
