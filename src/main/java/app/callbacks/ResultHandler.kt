/*
 * Callback that receives the verification state when a result arrives.
 */
package app.callbacks

import app.verification.VerificationState

interface ResultHandler {
    fun onResult(state: VerificationState)
}
