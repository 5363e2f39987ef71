/*
 * Pairs a referral code with a user id; neither field has a default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PromoCodeByReferrerLinkResponse(
    val referralCode: String,
    val userID: Long,
) : SeatedBaseApiResponse()
