/*
 * Describes a restaurant time slot and its reward percent; every field has a default value.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class RestaurantTimeSlots(
    val slotAsIfUtc: String = "",
    val slot: String = "",
    val rewardPercent: Int = 0,
    val isBogus: Boolean = false
): SeatedBaseApiResponse()
