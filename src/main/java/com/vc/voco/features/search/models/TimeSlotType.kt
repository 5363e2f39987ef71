/*
 * Seven slot kinds, used as the type field of RestaurantTimeSlot.
 */
package com.vc.voco.features.search.models

enum class TimeSlotType {
    SimpleWalkInNow, SimpleWalkIn, SimpleTime, CustomTime, CustomWalkIn, CustomWalkInNow, Dots
}
