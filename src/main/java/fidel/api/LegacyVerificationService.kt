package fidel.api

import com.zenrera.entities.VerificationErrorType

@Deprecated("Use CardVerificationService, this class will be removed soon")
interface LegacyVerificationService {
    /**
     * Unlike verifyAmount, this takes no currency; the outcome arrives as a VerificationErrorType.
     */
    fun verify(cardId: String, amount: Double, callback: (result: VerificationErrorType) -> Unit)
}
