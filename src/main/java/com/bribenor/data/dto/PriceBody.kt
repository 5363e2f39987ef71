/*
 * Request pair naming a reward value id and a quantity, both defaulting to zero.
 */
package com.bribenor.data.dto

data class PriceBody(
    val rewardValueId: Int = 0,
    val quantity: Int = 0
)
