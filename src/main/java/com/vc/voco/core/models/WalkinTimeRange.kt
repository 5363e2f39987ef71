/*
 * Holds one walk-in time range: optional text and bounds, a replaceable slot and a display flag
 * that defaults to false.
 */
package com.vc.voco.core.models

data class WalkinTimeRange(
    val timeString: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    var slot: RestaurantTimeSlots? = null,
    var showRangeForWalkInNow: Boolean = false
)
