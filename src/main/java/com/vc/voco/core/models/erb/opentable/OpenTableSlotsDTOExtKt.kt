/*
 * Builds an OpenTableSlotsDTO from a decoded availability response map, keeping only the time
 * slots listed under the requested date. Any exception while walking the map, such as a missing
 * date or a value of the wrong type, goes to the catch branch. That branch returns the response's
 * error message when the availability map has one, and otherwise returns whatever slots were
 * collected before the failure.
 */
package com.vc.voco.core.models.erb.opentable

import com.bribenor.data.dto.ERBSlotsDTO
import com.bribenor.data.dto.ERBTimeSlot
import com.bribenor.data.dto.OTAvailability
import com.bribenor.data.dto.OpenTableSlotsDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.Constants
import com.vc.voco.core.utils.SeatedUtils

operator fun OpenTableSlotsDTO.Companion.invoke(
    result: Map<String, Any>,
    slotsRequestedForDate: String,
): OpenTableSlotsDTO {
    var erbTimeSlotList = arrayListOf<ERBTimeSlot>()
    return try {
        val availabilityFromJson = result["availability"] as Map<String, Any>
        val availabilityForRequestedDate: MutableMap<String, Any> = mutableMapOf()
        availabilityFromJson.entries.forEach { entry -> // Keep only the entry for the requested date
            if (SeatedUtils.isValidDate(entry.key) && entry.key == slotsRequestedForDate) {
                availabilityForRequestedDate[entry.key] = entry.value
            }
        }
        // When the requested date is absent, the lookup gives null and the cast to a non-null Map
        // throws, which sends control to the catch branch.
        val slotsForRequestedDate = availabilityForRequestedDate[slotsRequestedForDate] as Map<String, Any>
        val arrayListOfTimeSlots = slotsForRequestedDate["timeSlots"] as List<Map<String, Any>>
        // Slots are added in the order the response lists them, with no sorting or de-duplication.
        for (timeSlot in arrayListOfTimeSlots) {
            val dateTime: String = timeSlot["dateTime"] as String
            erbTimeSlotList.add(ERBTimeSlot(dateTime))
        }
        OpenTableSlotsDTO(OTAvailability(restaurantAvailabilityViewModel = ERBSlotsDTO(erbTimeSlotList), error = null))
    } catch (e: Exception) {
        val availabilityFromJson = result["availability"] as Map<String, Any>
        if (availabilityFromJson.containsKey("error")) {
            // The error code is always the default ERB error code, and only the message comes from
            // the response.
            val errorDict = availabilityFromJson["error"] as Map<String, Any>
            OpenTableSlotsDTO(OTAvailability(restaurantAvailabilityViewModel = null, error = SeatedNetworkErrorModel(
                errorCode = Constants.CustomNetworkStatusCode.erbDefaultError.rawValue,
                message = errorDict["message"] as String,
            )))
        } else {
            // Slots added before the failure are kept. For example, if the third of five entries
            // has no dateTime, the first two slots are returned with no error.
            OpenTableSlotsDTO(OTAvailability(restaurantAvailabilityViewModel = ERBSlotsDTO(erbTimeSlotList), error = null))
        }

    }
}
