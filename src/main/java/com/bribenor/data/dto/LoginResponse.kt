/*
 * Login result with account, promo code and a token mapped from JSON "jwt"; clearSensitiveData
 * wipes credentials in place.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    var account: Account? = null,
    @SerializedName("jwt") var token: String? = null,
    var promoCode: PromoCode? = null,
) : SeatedBaseApiResponse() {

  /**
   * Mutates this instance by nulling the token, emptying the email and nulling the phone number; a
   * null account or sub-object is skipped.
   */
  fun clearSensitiveData() {
    token = null
    account?.email?.email = ""
    account?.phoneNumber?.phoneNumber = null
  }
}
