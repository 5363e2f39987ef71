/*
 * Holds the account, token and promo code returned by login, on top of the shared base response
 * type. Each field may be null, and Gson fills token from the JSON key "jwt".
 */
package com.vc.voco.features.onboarding.models

import com.google.gson.annotations.SerializedName
import com.vc.voco.core.models.PromoCode
import com.vc.voco.core.services.SeatedBaseApiResponse

data class LoginResponse(
    var account: Account? = null,
    @SerializedName("jwt")
    var token: String? = null,
    var promoCode: PromoCode? = null
): SeatedBaseApiResponse()
