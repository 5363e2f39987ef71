/*
 * Pairs an account with its password-reset verification code, which Gson reads from the JSON key
 * guest.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

data class ResetPasswordOtpResponse(
    var account: Account,
    @SerializedName("guest")
    var passwordOtpResponse: VerificationCode
) : SeatedBaseApiResponse()
