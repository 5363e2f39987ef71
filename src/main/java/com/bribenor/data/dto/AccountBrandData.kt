/*
 * Carries one purchased brand reward, with every field defaulted so it can be built empty.
 */
package com.bribenor.data.dto

/**
 * Only rewardCode and pinCode are mutable after construction.
 */
data class AccountBrandData(
    val rewardCodeId: Int = 0,
    var rewardCode: String = "",
    val name: String = "",
    val description: String = "",
    val redemptionInstructions: String = "",
    var pinCode: String = "",
    val isCopied: Boolean = false,
    val purchasedAt: String = "",
    val rewardValue: Double = 25.0,
)   : SeatedBaseApiResponse()
