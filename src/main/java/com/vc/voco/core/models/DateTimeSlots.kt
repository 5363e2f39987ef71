/*
 * Pairs a date string with its slot data, and both stay null unless set.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class DateTimeSlots(
    var date: String? = null,
    var slotsData: SlotsContainerDTO? = null
) : SeatedBaseApiResponse()
