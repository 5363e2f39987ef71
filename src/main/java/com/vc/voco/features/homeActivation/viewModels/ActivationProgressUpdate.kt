package com.vc.voco.features.homeActivation.viewModels

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Handles updating activation progress with a delay.
 *
 * - Delays the update by [delayDuration] milliseconds
 * - Thread-safe update of the activation progress state
 */
internal class ActivationProgressUpdate(
    private val viewModel: HomeTabScreenViewModel,
    private val delayDuration: Long,
    private val isActivationInProgress: Boolean,
) {
    /**
     * Updates the activation progress state after delaying.
     * The update is performed in a thread-safe manner using compareAndSet.
     */
    suspend fun update() {
        // A zero or negative duration skips the suspension and applies the flag at once.
        if (delayDuration > 0) {
            delay(delayDuration)
        }

        // update may rerun this lambda on contention, so it only copies the latest state and
        // touches nothing else.
        viewModel._uiState.update { state ->
            state.copy(
                isActivationInProgress = isActivationInProgress
            )
        }
    }
}
