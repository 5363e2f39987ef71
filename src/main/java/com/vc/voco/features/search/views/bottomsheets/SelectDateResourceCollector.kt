/*
 * Reacts to ERB slot results for a selected date. On success, the restaurant's walk-in and
 * valid-slot helpers split the data into a slots container, which is shown, or nothing is shown
 * when no slot is available. On failure, the restaurant's stored slots data is shown instead.
 * Loading states are ignored, so the progress bar is hidden only on success or failure.
 */
package com.vc.voco.features.search.views.bottomsheets

import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.resource.Resource
import com.vc.voco.core.models.legacy.returnIfWalkInPresent
import com.vc.voco.core.models.legacy.validRestaurantSlots
import kotlinx.coroutines.flow.FlowCollector

internal class SelectDateResourceCollector(
    private val bottomSheet: ExpandedAvailabilityCalendarBottomSheet
) : FlowCollector<Resource<ERBSlotsDTO>> {
    override suspend fun emit(erbSlotsDTOResource: Resource<ERBSlotsDTO>) {
        when (erbSlotsDTOResource) {
            is Resource.Success -> {
                bottomSheet.hideProgressBar()
                // With no restaurant in the view model, both walk-in values become null, and so
                // does the reservation slot list below.
                val (possibleTimeSlots, possibleHoursTimeSlots) = bottomSheet.expandedAvailabilityCalendarViewModel.restaurant
                    ?.returnIfWalkInPresent(erbSlotsDTOResource.data) ?: Pair(null, null)
                val slots = bottomSheet.expandedAvailabilityCalendarViewModel.restaurant
                    ?.validRestaurantSlots(erbSlotsDTOResource.data)
                val slotsContainer = SlotsContainerDTO(
                    walkInNowSlot = possibleHoursTimeSlots,
                    walkInSlot = possibleTimeSlots,
                    reservationSlots = slots,
                    isFutureWalkInRemoved = bottomSheet.expandedAvailabilityCalendarViewModel.restaurant?.slotsData?.isFutureWalkInRemoved
                        ?: false
                )
                // A container with no available slot is passed as null rather than as an empty
                // container.
                if (slotsContainer.isAnySlotAvailable)
                    bottomSheet.populateTimeSlots(slotsContainer)
                else
                    bottomSheet.populateTimeSlots(null)
            }

            is Resource.Failure -> {
                bottomSheet.hideProgressBar()
                //Show restaurant erb slots
                bottomSheet.populateTimeSlots(
                    bottomSheet.expandedAvailabilityCalendarViewModel.restaurant?.slotsData
                )
            }

            is Resource.Loading -> {}
        }
    }

}
