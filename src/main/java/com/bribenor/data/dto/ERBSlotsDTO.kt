/*
 * Holds a nullable time-slot list plus an enum naming that field's key.
 */
package com.bribenor.data.dto

data class ERBSlotsDTO(val timeSlots: List<ERBTimeSlot>?): SeatedBaseApiResponse() {
    enum class CodingKeys(public val rawValue: String) {
        timeSlots("timeSlots");

        public companion object {
            /**
             * Returns the matching constant or null; only "timeSlots" matches.
             */
            operator fun invoke(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue }
        }
    }
}
