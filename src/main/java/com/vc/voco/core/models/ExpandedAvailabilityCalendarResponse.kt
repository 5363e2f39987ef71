/*
 * Holds an optional unavailability message and an optional list of per-date slot entries, and both
 * default to null.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ExpandedAvailabilityCalendarResponse(
    val unavailabilityMessage: String? = null,
    val slotsDataList: List<DateTimeSlots>? = null
) : SeatedBaseApiResponse()
