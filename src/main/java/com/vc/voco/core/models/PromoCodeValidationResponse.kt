/*
 * Carries a promo code check result: status, message, code, dollar amount and a validity flag that
 * defaults to false.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PromoCodeValidationResponse(
        var code: Int? = null,
        var data: Any? = null,
        var msg: String? = null,
        var promoCode: String? = null,
        var promoCodeAmountInDollar: Double? = null,
        var promoCodeValid: Boolean = false
) : SeatedBaseApiResponse()
