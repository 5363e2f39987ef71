package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import com.bribenor.data.resource.Resource
import kotlinx.coroutines.flow.collectLatest

/** Collects the latest cards list responses of the sheet's cards view model. */
internal suspend fun DetailBookingMasterBottomSheet<*>.collectCardsListResponses() {
    // collectLatest cancels a still-running handler when a newer response arrives, so only the
    // most recent response finishes.
    cardsViewModel.cardsListResponseFlow.collectLatest { response ->
        onCardsListResponse(response)
    }
}

/** Maps one cards list response onto the sheet (see [BookingResourceCollector]). */
private fun DetailBookingMasterBottomSheet<*>.onCardsListResponse(response: Resource<*>) {
    BookingResourceCollector(this).handle(response)
}
