/*
 * Tracks how many businesses are activated this month against an activation limit, in one shared
 * StateFlow that observers read through activationMetrics. A list response sets the count and
 * limit only when it is for the current month, while a metrics response replaces the whole value.
 * isActivatedThresholdReached compares the latest count with the limit, and clearing resets to a
 * default metrics object.
 */
package com.vc.voco.core.session

import com.bribenor.data.dto.MonthlyFavoritesListResponse
import com.bribenor.data.dto.MonthlyFavouritesMetricsResponse
import com.bribenor.data.enums.ActivationMonthType
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object MonthlyFavoritesUtility {
    const val FALLBACK_LIMIT = 25

    // (activatedNumber, activationTarget)
    private val _activatedRestaurants =
        MutableStateFlow(MonthlyFavouritesMetricsResponse())
    val activationMetrics: StateFlow<MonthlyFavouritesMetricsResponse> = _activatedRestaurants.asStateFlow()

    fun updateActivatedMetricsUsingDataApi(response: Resource.Success<MonthlyFavoritesListResponse>) {
        if (response.data.month == ActivationMonthType.CURRENT) {
            // copy keeps every other field of the old value.
            _activatedRestaurants.update { oldValue ->
                oldValue.copy(
                    numberOfActivatedBusinesses = response.data.businesses?.size ?: 0,
                    activationsLimit = response.data.topFavouritesLimit ?: FALLBACK_LIMIT
                )
            }
        }
    }

    fun updateActivatedMetricsUsingCountApi(response: Resource.Success<MonthlyFavouritesMetricsResponse>) {
        _activatedRestaurants.value = response.data
    }

    fun isActivatedThresholdReached(): Boolean {
        val activated = _activatedRestaurants.value.numberOfActivatedBusinesses ?: 0
        val limit = _activatedRestaurants.value.activationsLimit ?: FALLBACK_LIMIT
        // Example: 25 activated with no limit set gives 25 >= 25, which is true.
        return activated >= limit
    }

    fun clearActivatedRestaurants() {
        _activatedRestaurants.value = MonthlyFavouritesMetricsResponse()
    }
}
