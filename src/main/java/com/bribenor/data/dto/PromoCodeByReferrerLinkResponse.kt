/*
 * Pairs a referral code with a user ID, and both are required non-null values.
 */
package com.bribenor.data.dto

data class PromoCodeByReferrerLinkResponse(
    val referralCode: String,
    val userID: Long,
) : SeatedBaseApiResponse()
