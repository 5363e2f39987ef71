/*
 * Reports whether more than a fixed timeout has passed since a caller-settable idle timestamp.
 */
package com.vc.voco.core.utils

import java.util.Calendar

object AppRefreshUtility {
    /**
     * 1000 * 60 * 15 = 900,000 ms, or fifteen minutes.
     */
    private const val TIMEOUT_MILLISECONDS = 1000 * 60 * 15

    var timeSinceAppIsIdle: Calendar = Calendar.getInstance()

    fun isTimeOut(): Boolean {
        val currentTime = Calendar.getInstance()
        return currentTime.timeInMillis - timeSinceAppIsIdle.timeInMillis > TIMEOUT_MILLISECONDS
    }
}
