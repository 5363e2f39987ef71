/*
 * The UI states of an amount verification: in progress, verified, or failed with its outcome.
 */
package app.verification

import card.verification.VerificationOutcome

sealed class VerificationState {

  internal object Verified : VerificationState()

  internal object Verifying : VerificationState()

  internal data class Failed(val error: VerificationOutcome) : VerificationState()
}
