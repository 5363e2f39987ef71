/*
 * Suspends the calling coroutine for the given milliseconds without blocking its thread.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import kotlinx.coroutines.delay

internal suspend fun runDelayed(delayInMillis: Long) {
    delay(delayInMillis)
}
