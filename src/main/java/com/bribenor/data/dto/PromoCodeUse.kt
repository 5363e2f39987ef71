/*
 * Holds one promo code use: the redeemer's name, the reward flag, the amounts and the dates. The
 * id, promoCode, expired and createdAt fields stay mutable after construction.
 */
package com.bribenor.data.dto

data class PromoCodeUse(
    val firstName: String? = null,
    val lastName: String? = null,
    val rewarded: Boolean = false,
    val amount: Int = 0,
    val earnedBonus: Double = 0.0,
    var id: Int? = 0,
    val expiryDate: String? = "",
    val minimumSpend: String? = "",
    val updatedAt: String? = "",
    var promoCode: PromoCode = PromoCode(),
    var expired: Boolean = false,
    var createdAt: String = ""
) : SeatedBaseApiResponse()
