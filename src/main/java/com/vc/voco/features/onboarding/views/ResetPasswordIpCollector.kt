/*
 * Puts a supplied IP address on the reset request, then sends the request through the text-code
 * view model.
 */
package com.vc.voco.features.onboarding.views

import com.bribenor.data.dto.ResetPassword

internal class ResetPasswordIpCollector(
    private val fragment: PasswordFragment,
    private val resetPassword: ResetPassword
) {

    operator fun invoke(ipAddress: String?) {
        if (ipAddress != null) {
            resetPassword.ipAddress = ipAddress
        }
        fragment.textCodeViewModel.resetPassword(resetPassword)
    }
}
