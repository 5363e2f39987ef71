/*
 * One reward entry: optional first and last names, an amount that defaults to zero, and approval
 * time as text.
 */
package com.bribenor.data.dto

data class PartnerStatusReward (
    val firstName: String? = null,
    val lastName: String? = null,
    val rewardAmount: Int = 0,
    val receiptApprovedAt: String? = null
):SeatedBaseApiResponse()
