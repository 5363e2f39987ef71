/*
 * Loads the top activated metrics for the currently picked city and, only on success, pushes them
 * into the shared MonthlyFavoritesUtility; the ViewModel exposes no state of its own.
 */
package com.vc.voco.features.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.resource.Resource
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.features.homeActivation.useCase.GetTopActivatedMetricsUseCase
import kotlinx.coroutines.launch

/**
 * ViewModel for [DashboardActivity].
 */
class DashboardViewModel(
    private val getTopActivatedMetricsUseCase: GetTopActivatedMetricsUseCase,
) : ViewModel() {

    /**
     * Fetches the top activated metrics for the selected city and stores them on success.
     */
    fun fetchTopActivatedCount() {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val start = PickerUtility.getCityId()

            getTopActivatedMetricsUseCase.invoke(start).also {
                // Any non-success Resource is ignored, so a failed call makes no update.
                when (it) {
                    is Resource.Success -> {
                        MonthlyFavoritesUtility.updateActivatedMetricsUsingCountApi(it)
                    }
                    else -> {}
                }
            }
        }
    }

}
