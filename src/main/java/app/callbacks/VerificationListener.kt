/*
 * Reports a verification failure with its error type, or a cancellation.
 */
package app.callbacks

import com.zenrera.entities.VerificationErrorType

interface VerificationListener {
    fun onError(errorType : VerificationErrorType)
    fun onCancel()
}
