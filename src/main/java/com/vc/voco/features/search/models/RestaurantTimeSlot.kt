/*
 * Mutable data class pairing one time slot, its restaurant and a TimeSlotType.
 */
package com.vc.voco.features.search.models

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots

data class RestaurantTimeSlot(
    var timeSlot: RestaurantTimeSlots,
    var restaurant: Restaurant,
    var type: TimeSlotType
)
