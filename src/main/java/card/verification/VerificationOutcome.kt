/*
 * Outcome type whose only case shown wraps a verification error type.
 */
package card.verification

import com.zenrera.entities.VerificationErrorType

sealed class VerificationOutcome {
    data class RequestError(val errorType: VerificationErrorType) : VerificationOutcome()
}
