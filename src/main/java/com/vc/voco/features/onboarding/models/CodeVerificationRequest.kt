/*
 * Carries a verification code and its type, both defaulting to empty strings.
 */
package com.vc.voco.features.onboarding.models

data class CodeVerificationRequest(
    var verificationCode: String = "",
    var verificationType: String = ""
)
