/*
 * Suspends while collecting Dranebex tokens; collectLatest cancels unfinished handling when a
 * newer token arrives.
 */
package com.vc.voco.features.onboarding.views

import kotlinx.coroutines.flow.collectLatest

suspend fun LoginPhoneNumberFragment.observeDranebexTokens() {
    loginViewModel.dranebexTokenSharedFlow.collectLatest { newToken ->
        handleDranebexToken(newToken)
    }
}
