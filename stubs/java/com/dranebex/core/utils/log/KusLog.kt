// Stand-in for the support-chat SDK's logger (com.dranebex.core.utils.log.KusLog), which no
// registry serves: it writes to android.util.Log under the tag "Dranebex".
package com.dranebex.core.utils.log

import android.util.Log

object KusLog {
    private const val TAG = "Dranebex"

    fun kusLogDebug(message: String) {
        Log.d(TAG, message)
    }

    fun kusLogInfo(message: String, throwable: Throwable? = null) {
        Log.i(TAG, message, throwable)
    }

    fun kusLogError(message: String, throwable: Throwable? = null) {
        Log.e(TAG, message, throwable)
    }
}
