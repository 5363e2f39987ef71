/*
 * Cancellation request carrying user, reservation id and an optional late-cancellation flag.
 */
package com.bribenor.data.dto

data class CancelBooking(
    val userId: String,
    val reservationId: Long,
    var lateCancellation: Boolean? = null,
) : SeatedBaseApiResponse()
