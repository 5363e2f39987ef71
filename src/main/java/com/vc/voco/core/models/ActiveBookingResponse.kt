/*
 * Wraps a list of active bookings, which is empty by default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ActiveBookingResponse(
    val active :List<Booking> = emptyList()
):SeatedBaseApiResponse()
