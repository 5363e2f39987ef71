/*
 * Price entry that links a reward value id to a numeric price, an available count and a display
 * string.
 */
package com.bribenor.data.dto

data class Price(
    val rewardValueId: Int = 0,
    val price: Double = 0.0,
    val availabilityCount: Int = 0,
    val priceString: String = ""
) : SeatedBaseApiResponse()
