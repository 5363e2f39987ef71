/*
 * Turns a slots response into the container the picker shows, then has the fragment redraw its
 * time slots. On failure nothing new is stored and the fragment only redraws. On success it splits
 * out the walk-in slots, collects the reservation slots and fills in unavailability text when
 * nothing is open. It then stores the container in the view model, redraws and hides the progress
 * bar.
 */
package com.vc.voco.rdp.legacy

import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.resource.Resource
import com.vc.voco.core.Constants
import com.vc.voco.core.models.legacy.returnIfWalkInPresent
import com.vc.voco.core.models.legacy.validRestaurantSlots

class ErbSlotsResultHandler(
    private val pickerFragment: PickerAndSlotsFragment,
) {

    suspend fun onResult(resource: Resource<ERBSlotsDTO>) {
        when (resource) {
            is Resource.Loading -> {}
            is Resource.Failure -> {
                pickerFragment.populateTimeSlots()
            }

            is Resource.Success -> {
                // Both helpers return null when the view model holds no restaurant, and then every
                // slot field of the container is null.
                val returnedSlots = pickerFragment.viewModel.restaurant?.returnIfWalkInPresent(
                    slotsDataFromERB = resource.data
                )
                // The pair's first element goes to walkInSlot and its second to walkInNowSlot.
                val dinner = returnedSlots?.second
                val lunch = returnedSlots?.first
                val returnedChowmaSlots = pickerFragment.viewModel.restaurant?.validRestaurantSlots(
                    slotsDataFromERB = resource.data
                )

                // isFutureWalkInRemoved is carried over from the previous slot data, and is false
                // when there is none.
                val containerDTO = SlotsContainerDTO(
                    walkInSlot = lunch,
                    walkInNowSlot = dinner,
                    reservationSlots = returnedChowmaSlots,
                    isFutureWalkInRemoved = pickerFragment.viewModel.slotData?.isFutureWalkInRemoved ?: false
                )

                if (!containerDTO.isAnySlotAvailable) {
                    // Keep the existing unavailability messages, otherwise fall back to the defaults
                    pickerFragment.viewModel.slotData?.unavailabilityMessage?.let {
                        containerDTO.unavailabilityMessage = it
                        // The window message is copied together with the main message, even when
                        // the window message is null.
                        containerDTO.unavailabilityWindowMessage =
                            pickerFragment.viewModel.slotData?.unavailabilityWindowMessage
                    } ?: run {
                        containerDTO.unavailabilityMessage =
                            Constants.noOTSlotMessage.txt1.rawValue
                        containerDTO.unavailabilityWindowMessage =
                            Constants.noOTSlotMessage.txt2.rawValue
                    }
                }
                pickerFragment.viewModel.setTimeSlotData(
                    containerDTO,
                    false
                )
                pickerFragment.populateTimeSlots()
                pickerFragment.hideProgressBar()
            }
        }
    }

}
