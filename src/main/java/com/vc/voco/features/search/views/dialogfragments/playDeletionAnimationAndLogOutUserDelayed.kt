package com.vc.voco.features.search.views.dialogfragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The delay stays on the caller's dispatcher; only the log-out step moves to Main.
 */
internal suspend fun DeleteAccountDialogFragment.playDeletionAnimationAndLogOutUserDelayed() {
    // Waits 4.6 s before continuing on the main thread
    delay(4600)
    withContext(Dispatchers.Main) {
        playDeletionAnimationLogOutStep()
    }
}
