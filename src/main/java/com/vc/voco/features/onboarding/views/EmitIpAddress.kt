package com.vc.voco.features.onboarding.views

/**
 * Emit an IP address on the login view model's IP chaining event
 */
suspend fun LoginPhoneNumberFragment.emitIpAddress(ipAddress: String) {
    // This may suspend until subscribers accept the value, depending on the flow's buffer.
    loginViewModel.loginIPChainingEvent.emit(ipAddress)
}
