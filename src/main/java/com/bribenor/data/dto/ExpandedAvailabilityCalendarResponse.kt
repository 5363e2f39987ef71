/*
 * Calendar availability response with an optional message and an optional slot list, both
 * defaulting to null.
 */
package com.bribenor.data.dto

data class ExpandedAvailabilityCalendarResponse(
    val unavailabilityMessage: String? = null,
    val slotsDataList: List<DateTimeSlots>? = null
) : SeatedBaseApiResponse()
