/*
 * Feeds each Dranebex token emitted by the password fragment's login view model into a
 * DranebexTokenCollector, which starts a login only for non-empty tokens.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DranebexTokenObserver (
    private val fragment: PasswordFragment,
    private val activity: FragmentActivity?
    ) {

    suspend fun observe(scope: CoroutineScope) {
        with (scope) {
            val collector = DranebexTokenCollector(activity)
            // Suspends while collecting, and collectLatest cancels a login that is still running
            // when a newer token arrives.
            fragment.loginViewModel.dranebexTokenSharedFlow.collectLatest(collector::collect)
        }
    }

}
