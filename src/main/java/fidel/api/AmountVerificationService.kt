package fidel.api

import com.zenrera.entities.VerificationErrorType

/**
 * Verifies a card consent by amount; the outcome arrives as a VerificationErrorType, null on success.
 */
interface AmountVerificationService {
    fun verifyAmount(cardId: String, consentId: String, amount: Double, callback: ((result: VerificationErrorType?) -> Unit)?)
}
