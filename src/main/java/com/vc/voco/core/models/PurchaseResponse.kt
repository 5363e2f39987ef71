/*
 * Holds a purchase's code, pin, usage state and linked ids as a SeatedBaseApiResponse.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * All properties have defaults, so no arguments are needed; unset values are empty strings, zero
 * or false.
 */
data class PurchaseResponse(
    val code: String = "",
    val createdAt: String = "",
    val id: Int = 0,
    val isCopied: Boolean = false,
    val isUsed: Boolean = false,
    val pinCode: String = "",
    val rewardID: Long = 0,
    val rewardValueID: Long = 0,
    val updatedAt: String = "",
    val usedAt: String = "",
    val usedByID: Long = 0,
    val usedByType: String = "",
    val usedReason: String = "",
    val userID: Long = 0,
) : SeatedBaseApiResponse()
