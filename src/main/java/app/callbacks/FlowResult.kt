/*
 * Closed set of flow outcomes: a card creation with optional enrollment, consent and error parts,
 * a feature flag state, or an SDK API key.
 */
package app.callbacks

import card.verification.CardIdValue
import com.zenrera.entities.EnrollmentResult
import com.zenrera.entities.FidelErrorType

sealed class FlowResult {
    data class CardCreationResult(
        val enrollmentResult: EnrollmentResult?,
        val consentResult: CardIdValue?,
        val error: FidelErrorType?
    ) : FlowResult()

    data class FeatureFlagResult(
        val enabled: Boolean
    ) : FlowResult()

    data class SDKConfigResult(
        val apiKey: String
    ) : FlowResult()
}
