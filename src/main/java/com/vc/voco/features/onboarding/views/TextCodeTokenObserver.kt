/*
 * Feeds each token emitted by the password fragment's text-code view model into a
 * TextCodeTokenCollector, which runs the Dranebex login only for non-empty tokens.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class TextCodeTokenObserver (
    private val fragment: PasswordFragment,
    private val activity: FragmentActivity?
    ) {

    suspend fun observe(scope: CoroutineScope) {
        with (scope) {
            val collector = TextCodeTokenCollector(activity)
            // Suspends while collecting, and a newer token cancels the login started for the
            // previous one.
            fragment.textCodeViewModel.dranebexTokenSharedFlow.collectLatest(collector::collect)
        }
    }

}
