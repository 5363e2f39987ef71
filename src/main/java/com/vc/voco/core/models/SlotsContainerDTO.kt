/*
 * Holds the slot data and unavailability messages of one response; callers read
 * reservationValidSlots to get reservation slots without the bogus entries.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class SlotsContainerDTO(
    var unavailabilityMessage: String? = null,
    var unavailabilityWindowMessage: String? = null,
    var walkInNowSlot: RestaurantTimeSlots? = null,
    var walkInSlot: RestaurantTimeSlots? = null,
    var reservationSlots: MutableList<RestaurantTimeSlots>? = null,
    var isFutureWalkInRemoved: Boolean = false,
) : SeatedBaseApiResponse(){
    val reservationValidSlots: List<RestaurantTimeSlots>
        get() {
            // A null list gives an empty result; three slots with one isBogus give two, recomputed
            // on each read.
            return reservationSlots.orEmpty().filter { !it.isBogus }
        }
}
