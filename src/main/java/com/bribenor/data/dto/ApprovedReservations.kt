/*
 * Response holding a metadata block and the approved bookings, on the shared base response.
 */
package com.bribenor.data.dto

data class ApprovedReservations (
    val metaData: MetaData,
    val objects: List<Booking>
): SeatedBaseApiResponse()
