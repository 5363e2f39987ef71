/*
 * Waits six seconds off the main thread, then collapses the wall on the main dispatcher.
 */
package com.vc.voco.features.search.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun SearchFragment.collapseWallAfterDelay() {
    withContext(Dispatchers.IO) {
        // If the calling coroutine is cancelled during this wait, collapseWall is never called.
        delay(6 * 1000L)
    }
    withContext(Dispatchers.Main) {
        collapseWall()
    }
}
