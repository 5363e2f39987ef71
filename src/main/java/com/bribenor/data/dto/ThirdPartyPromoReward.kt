/*
 * Holds a reward's amount, message, segment, partner and code, any of which may be null.
 */
package com.bribenor.data.dto

data class ThirdPartyPromoReward(
    val amount: Int? = null,
    val message: String? = null,
    val segment: String? = null,
    val partner: String? = null,
    val code: String? = null
): SeatedBaseApiResponse()
