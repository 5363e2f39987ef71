/*
 * Handles a failed slot lookup for a restaurant by repeating the same search directly against ERB
 * and then recording the outcome for logging. The constructor captures every request parameter and
 * both of the caller's callbacks. This lets the repeated search match the original one, and its
 * result reaches the same handlers.
 */
package com.vc.voco.core.base.viewmodels

import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.ERBSlotsDTO
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.enums.ERBLoggingSource
import java.util.Date

private class FetchSlotsForRestaurantFailure(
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
) : Function1<SeatedNetworkErrorModel, Unit> {
    override operator fun invoke(error: SeatedNetworkErrorModel) {
        // The error itself is never inspected, so every failure leads to the same fallback fetch.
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

        // Logging receives any cached slots held on the shared companion log request, or null if
        // there is none. It gets null for the fetched slots because this path received none.
        viewModel.setSlotsForLogging(
            ErbViewModel.erbLogRequestDTO?.cacheSlots, null, slotTime,
            source = source,
            erbType = erbType
        )
    }
}
