/*
 * Bundles code verification with the new password; both parts default to fresh instances.
 */
package com.vc.voco.features.onboarding.models

data class ResetPasswordRequest(
    var guestVerification: CodeVerificationRequest = CodeVerificationRequest(),
    var resetPassword: ResetPassword = ResetPassword()
)
