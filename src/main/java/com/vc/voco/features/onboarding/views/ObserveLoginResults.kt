/*
 * Suspends while collecting login results; collectLatest cancels unfinished handling whenever a
 * newer result arrives.
 */
package com.vc.voco.features.onboarding.views

import kotlinx.coroutines.flow.collectLatest

suspend fun LoginPhoneNumberFragment.observeLoginResults() {
    loginViewModel.loginSharedFlow.collectLatest { result ->
        handleLoginResult(result)
    }
}
