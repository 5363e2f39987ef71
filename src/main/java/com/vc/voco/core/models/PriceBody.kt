/*
 * A request body pairing a reward value id with a quantity, and it does not extend
 * SeatedBaseApiResponse.
 */
package com.vc.voco.core.models

data class PriceBody(
    val rewardValueId: Int = 0,
    val quantity: Int = 0
)
