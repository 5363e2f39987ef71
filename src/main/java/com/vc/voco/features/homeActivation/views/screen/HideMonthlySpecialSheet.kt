/*
 * Hides the given modal bottom sheet; it suspends, so callers need a coroutine.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.material.ModalBottomSheetState

private suspend fun hideMonthlySpecialSheet(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}
