/*
 * Combines code verification and the new password into one reset request.
 */
package com.bribenor.data.dto

data class ResetPasswordRequest(
    var guestVerification: CodeVerificationRequest = CodeVerificationRequest(),
    var resetPassword: ResetPassword = ResetPassword()
)
