/*
 * Handles a successful slot lookup for a restaurant. Usable slots are logged and then handed to
 * the caller, while an empty answer falls back to a direct ERB fetch. It captures the same request
 * parameters and callbacks as the failure handler, so both paths end at the caller's callbacks.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBSlotsDTO
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.enums.ERBLoggingSource
import java.util.Date

private class FetchSlotsForRestaurantSuccess(
    private val viewModel: ErbViewModel,
    private val restaurant: Restaurant,
    private val partySize: Int,
    private val bookingTime: Date,
    private val slotTime: String,
    private val key: String,
    private val source: ERBLoggingSource,
    private val onSlotsSuccessfullyFetchedFromERB: (ERBSlotsDTO, String) -> Unit,
    private val onSlotsFetchedFromERBFailure: (String) -> Unit,
    private val erbType: BusinessERBType,
) : Function1<ERBSlotsDTO, Unit> {
    override operator fun invoke(erbSlotsDTO: ERBSlotsDTO) {
        // A null list and an empty list are treated the same way. For example, a response with
        // zero time slots counts as no answer and triggers the fallback.
        if (erbSlotsDTO.timeSlots.isNullOrEmpty()) {
            viewModel.fetchSlotsFromERB(
                restaurant = restaurant,
                partySize = partySize,
                searchTime = bookingTime,
                slotTime = slotTime,
                keyStr = key,
                source = source,
                successCallback = onSlotsSuccessfullyFetchedFromERB,
                failureCallback = onSlotsFetchedFromERBFailure
            )
            // Returning here skips both logging and the success callback, so the caller hears only
            // from the fallback fetch.
            return
        }
        // Logging runs before the caller is notified. It pairs any cached slots from the shared
        // log request with the slots just received.
        viewModel.setSlotsForLogging(
            ErbViewModel.erbLogRequestDTO?.cacheSlots, erbSlotsDTO, slotTime,
            source = source,
            erbType = erbType
        )
        onSlotsSuccessfullyFetchedFromERB(erbSlotsDTO, key)
    }
}
