/*
 * Wraps a nullable list of time slots as an API response.
 */
package com.vc.voco.core.models.erb

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ERBSlotsDTO (val timeSlots : List<ERBTimeSlot>?) : SeatedBaseApiResponse() {

    enum class CodingKeys(val rawValue: String) {
        timeSlots("timeSlots");
        companion object {
            /**
             * Returns the constant whose rawValue equals the argument, or null if none does;
             * "timeSlots" yields timeSlots.
             */
            operator fun invoke(rawValue: String) = values().firstOrNull {it.rawValue == rawValue }
        }
    }
}
