/*
 * Promo code record extending SeatedBaseApiResponse; most fields are mutable vars.
 */
package com.bribenor.data.dto

/**
 * Defaults are zero id and amount, empty strings, an empty businessIds list and a null
 * claimEndTime.
 */
data class PromoCode(
    var id: Int = 0,
    var code: String? = "",
    var amount: Int? = 0,
    var minimumSpendRequired: String = "",
    var businessIds: ArrayList<String> = arrayListOf(),
    val claimEndTime: String? = null,
    val additionalTerms: String? = "",
) : SeatedBaseApiResponse()
