/*
 * Holds mutable walk-in and reservation slots plus unavailability messages, and derives
 * availability flags from those slots on every read.
 */
package com.bribenor.data.dto

data class SlotsContainerDTO(
    var unavailabilityMessage: String? = null,
    var unavailabilityWindowMessage: String? = null,
    var walkInNowSlot: RestaurantTimeSlots? = null,
    var walkInSlot: RestaurantTimeSlots? = null,
    var reservationSlots: List<RestaurantTimeSlots>? = null,
    var isFutureWalkInRemoved: Boolean = false)
    : SeatedBaseApiResponse() {

    // When either walkInNow or walkIn is available
    private val isAnyWalkInAvailable: Boolean
        get() =
            walkInSlot != null || walkInNowSlot != null

    /**
     * A null or empty list gives false; bogus slots count here, unlike in reservationValidSlots.
     */
    val isAnyTimeSlotAvailable: Boolean
        get() = reservationSlots?.isNotEmpty() == true
    val isAnySlotAvailable: Boolean
        get() = isAnyWalkInAvailable || isAnyTimeSlotAvailable

    val reservationValidSlots
        get():List<RestaurantTimeSlots>{
            // A null list gives an empty result, and slots flagged isBogus are dropped.
            return reservationSlots.orEmpty().filter {
                !it.isBogus
            }
        }
}
