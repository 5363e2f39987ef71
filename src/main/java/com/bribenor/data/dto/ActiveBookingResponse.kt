/*
 * Response carrying active bookings, with the list defaulting to empty rather than null.
 */
package com.bribenor.data.dto

data class ActiveBookingResponse (
    val active: List<Booking> = emptyList()
): SeatedBaseApiResponse()
