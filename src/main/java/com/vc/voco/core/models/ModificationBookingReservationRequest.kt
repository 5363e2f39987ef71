/*
 * Request for changing a reservation; only reservationId is required, other changes default to
 * null.
 */
package com.vc.voco.core.models

import java.util.ArrayList

data class ModificationBookingReservationRequest (
    val newPartySize: Int? = null,
    val newStartTime: String? = null,
    val modificationAdjustableMinutes: Int? = null,
    val reservationId: Int,
    val guestRemovalIdList: ArrayList<Int>? = null
)
