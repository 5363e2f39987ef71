/*
 * Enum of four slot kinds, separate from the seven-value TimeSlotType.
 */
package com.vc.voco.features.search.models

enum class RestaurantTimeSlotType {
    WalkIn,
    WalkInNow,
    TimeSlot,
    Dots
}
