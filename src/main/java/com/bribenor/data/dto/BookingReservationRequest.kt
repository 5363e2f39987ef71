/*
 * Request to book a party at a business for a start time, with location and verification details.
 */
package com.bribenor.data.dto

import com.bribenor.data.enums.RewardMethodType

/**
 * The walk-in range, seating preference and spend method are optional and default to null.
 */
data class BookingReservationRequest(
    val businessId: Int,
    val partySize: Int,
    val startTime: String,
    val latitude: Double,
    val longitude: Double,
    val verificationMethod: String,
    val walkIn: String,
    val walkInRangeStart: String? = null,
    val walkInRangeEnd: String? = null,
    val preferredSeating: PreferredSeating? = null,
    val spendMethod: RewardMethodType? = null
)
