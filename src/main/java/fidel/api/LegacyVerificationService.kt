package fidel.api

import com.zenrera.entities.VerificationErrorType

@Deprecated("Use CardVerificationService, this class will be removed soon")
interface LegacyVerificationService {
    /**
     * Unlike verifyAmount, this takes no consent id; the outcome arrives as a VerificationErrorType, null on success.
     */
    fun verify(cardId: String, amount: Double, callback: (result: VerificationErrorType?) -> Unit)
}
