/*
 * Collects reservation type results, hides the progress bar, then hands successful data or the
 * failure's error to the sheet's handlers.
 */
package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ExpandedAvailabilityCalendarBottomSheet.observeReservationTypes(){
    expandedAvailabilityCalendarViewModel.reservationTypeSharedFlow.collectLatest {
        // This runs for every emission, including Loading, so the spinner is gone before any
        // branch is handled.
        hideProgressBar()

        when(it){
            is Resource.Loading -> {
            }
            is Resource.Success -> {
                doOnReservationTypeFetched(it.data)
            }
            is Resource.Failure -> {
                doOnError(it.throwable as SeatedNetworkErrorModel)
            }
        }
    }
}
