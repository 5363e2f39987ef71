package com.vc.voco.rdp.ui.screen

import kotlinx.coroutines.flow.update

private suspend fun RestaurantDetailsViewModel.updateActivationProgress(
    delayDuration: Long,
    isActivationInProgress: Boolean
) {
    // Zero or negative delays apply the flag at once; cancellation during the delay skips the
    // update.
    if (delayDuration > 0) {
        kotlinx.coroutines.delay(delayDuration)
    }
    // Store the activation progress flag once the optional delay has passed
    _uiState.update { currentState ->
        currentState.copy(isActivationInProgress = isActivationInProgress)
    }
}
