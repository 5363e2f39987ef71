/*
 * Holds a first and last name, a whole-number reward amount and a receipt approval time. The text
 * fields may be null, and the amount defaults to zero.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PartnerStatusReward(
    val firstName: String? = null,
    val lastName: String? = null,
    val rewardAmount: Int = 0,
    val receiptApprovedAt: String? = null
) : SeatedBaseApiResponse()
