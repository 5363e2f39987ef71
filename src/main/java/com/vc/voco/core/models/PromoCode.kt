/*
 * Carries one promo code record; every field has a default, so PromoCode() builds an empty one.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

import java.util.ArrayList

data class PromoCode(
    var id: Int = 0,
    var code: String? = "",
    var amount: Int? = 0,
    var minimumSpendRequired: String = "",
    var businessIds: ArrayList<String> = ArrayList(),
    val additionalTerms: String? = ""
) : SeatedBaseApiResponse()
