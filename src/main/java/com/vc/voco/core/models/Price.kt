/*
 * Describes one price option with its reward value id, numeric price, availability count and
 * display string.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Price(
    val rewardValueId: Int = 0,
    val price: Double = 0.0,
    val availabilityCount: Int = 0,
    val priceString: String = ""
) : SeatedBaseApiResponse()
