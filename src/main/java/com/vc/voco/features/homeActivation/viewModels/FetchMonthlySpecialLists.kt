/*
 * Fetches the monthly specials for a city, stores the result in UI state and ends the refresh
 * indicator after a one-second delay argument. When showLoading is set, the call is also wrapped
 * in loading indicators and ends with haptic feedback.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.vc.voco.core.extensions.handleError
import kotlinx.coroutines.flow.update
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private suspend fun HomeTabScreenViewModel.fetchMonthlySpecialLists(
    showLoading: Boolean,
    city: String,
) {
    if (showLoading) {
        updateForkAndKnifeLoading(true)
        updateActivationProgress(true)
    }

    val response = getMonthlySpecialsListUseCase(city)
    _uiState.update {
        it.copy(
            monthlySpecialLists = response
        )
    }

    updateRefreshing(false, 1.toDuration(DurationUnit.SECONDS))

    if (showLoading) {
        updateForkAndKnifeLoading(false)
        updateActivationProgress(false, 500)
        onEvent(HomeTabScreenViewModel.Event.HapticFeedback)
    }

    // Errors are reported only after the state and indicators have been updated.
    handleError(response, doOnError)
}
