/*
 * Holds a promo code validation result, where promoCodeValid stays false unless set.
 */
package com.bribenor.data.dto

data class ValidatePromoCodeDTO(
    var promoCode: String? = null,
    var promoCodeAmountInDollar: Double? = null,
    var promoCodeValid: Boolean = false,
) : SeatedBaseApiResponse()
