package fidel.api

import com.zenrera.entities.VerificationErrorType

/**
 * Verifies a card by amount and currency; the outcome arrives as a VerificationErrorType.
 */
interface AmountVerificationService {
    fun verifyAmount(cardId: String, currency: String, amount: Double, callback: (result: VerificationErrorType) -> Unit)
}
