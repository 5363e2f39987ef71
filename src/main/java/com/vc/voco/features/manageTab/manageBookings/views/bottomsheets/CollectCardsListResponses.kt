package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import kotlinx.coroutines.flow.collectLatest

/** Collects the latest cards list responses of the sheet's cards view model. */
internal suspend fun DetailBookingMasterBottomSheet.collectCardsListResponses() {
    // collectLatest cancels a still-running handler when a newer response arrives, so only the
    // most recent response finishes.
    cardsViewModel.cardsListResponseFlow.collectLatest { response ->
        onCardsListResponse(response)
    }
}
