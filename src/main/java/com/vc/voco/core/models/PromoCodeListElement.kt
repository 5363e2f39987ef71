/*
 * Wraps a PromoCode with its own id, amount, expiry, reward and timestamp fields; each field has a
 * default, including an empty PromoCode().
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PromoCodeListElement(
    var id: Int? = 0,
    val expiryDate: String? = "",
    val rewarded: Boolean = false,
    val updatedAt: String? = "",
    var promoCode: PromoCode = PromoCode(),
    var expired: Boolean = false,
    var createdAt: String = "",
    var amount: Int = 0
) : SeatedBaseApiResponse()
