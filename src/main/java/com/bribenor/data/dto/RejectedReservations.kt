/*
 * Response holding metadata and a non-null list of Booking objects.
 */
package com.bribenor.data.dto

data class RejectedReservations(
val metaData: MetaData,
val objects: List<Booking>) : SeatedBaseApiResponse()
