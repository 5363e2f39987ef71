/*
 * Receives a Context once it is available, and each change to the amount.
 */
package app.callbacks

import android.content.Context

interface ValueReceiver {
    fun onContextReady(context: Context)
    fun onAmountChanged(amount: Double)
}
