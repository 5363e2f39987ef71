/*
 * Verification record for one account, with separate phone, code and attempt-count fields for
 * registration and for password reset.
 */
package com.vc.voco.features.onboarding.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * Both phone prefixes default to 1, and both attempt counts start at zero.
 */
data class VerificationCode(
    var id: String = "",
    var registerPhonePrefix: String = "1",
    var registerPhoneNumber: String = "",
    var registerVerificationCode: String = "",
    var resetPasswordPhonePrefix: String = "1",
    var resetPasswordPhoneNumber: String = "",
    var resetPasswordVerificationCode: String = "",
    var verificationAttempts: Int = 0,
    var resetPasswordAttempts: Int = 0
) : SeatedBaseApiResponse()
