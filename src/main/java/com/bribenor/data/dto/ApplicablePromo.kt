/*
 * Holds a promo amount, message and code-use list, all nullable and null by default.
 */
package com.bribenor.data.dto

import java.util.ArrayList

data class ApplicablePromo(
    val amount: Double? = null,
    val message: String? = null,
    val promoCodeUseList: ArrayList<PromoCodeUse>? = null
) : SeatedBaseApiResponse()
