/*
 * Each IP-chaining event triggers the fragment's login. A non-null emitted address is stored on
 * the view model first.
 */
package com.vc.voco.features.onboarding.views

import kotlinx.coroutines.flow.collectLatest

internal class LoginIpChainingObserver(private val fragment: PasswordFragment) {

    suspend operator fun invoke() {
        fragment.loginViewModel.loginIPChainingEvent.collectLatest { ipAddress ->
            if (ipAddress != null) {
                fragment.loginViewModel.setIpAddress(ipAddress)
            }
            fragment.doLogin()
        }
    }
}
