/*
 * Holds one reservation's inputs; the walk-in range and preferred seating default to null, so
 * callers may leave them out.
 */
package com.vc.voco.core.models

data class BookingReservationRequest(
    val businessId: Int,
    val partySize: Int,
    val startTime: String,
    val latitude: Double,
    val longitude: Double,
    val verificationMethod: String,
    val walkIn: String,
    val walkInRangeStart: String? = null,
    val walkInRangeEnd:String? = null,
    val preferredSeating: PreferredSeating? = null
)
