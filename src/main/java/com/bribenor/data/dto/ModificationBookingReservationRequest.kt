/*
 * Modification request where only reservationId is required and every other field defaults to
 * null.
 */
package com.bribenor.data.dto

data class ModificationBookingReservationRequest(
    val newPartySize: Int? = null,
    val newStartTime: String? = null,
    val modificationAdjustableMinutes: Int? = null,
    val reservationId: Int,
    val guestRemovalIdList: List<Int>? = null
)
