/*
 * Pairs the account with its verification record, which Gson fills from the JSON key guest rather
 * than the property name.
 */
package com.vc.voco.features.onboarding.models

import com.google.gson.annotations.SerializedName
import com.vc.voco.core.services.SeatedBaseApiResponse

data class ResetPasswordOtpResponse(
    var account: Account,
    @SerializedName("guest")
    var passwordOtpResponse: VerificationCode
) : SeatedBaseApiResponse()
