/*
 * Maps a verification error type to a "code" property for analytics events, under the same key
 * that enrollment errors use.
 */
package analytics

import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.entities.VerificationErrorType

fun VerificationErrorType.asAnalyticsProperty(): AnalyticsProperty = object : AnalyticsProperty {
    override val key: String = "code"
    override val value: AnalyticsValue.String = when(this@asAnalyticsProperty) {
            // The first two codes have no verification- prefix while the others do; any type not
            // listed falls to the else branch and is sent as unexpected.
            VerificationErrorType.CARD_ALREADY_VERIFIED -> AnalyticsValue.String("card-already-verified")
            VerificationErrorType.CARD_NOT_FOUND -> AnalyticsValue.String("card-not-found")
            VerificationErrorType.GENERIC_ERROR -> AnalyticsValue.String("verification-error-generic")
            VerificationErrorType.MAXIMUM_ATTEMPTS_REACHED -> AnalyticsValue.String("verification-max-attempts-reached")
            VerificationErrorType.INCORRECT_AMOUNT -> AnalyticsValue.String("verification-incorrect-amount")
            VerificationErrorType.VERIFICATION_NOT_FOUND -> AnalyticsValue.String("verification-not-found")
            // Unlike the other codes this one is capitalised, so keep its exact spelling when
            // changing it.
            VerificationErrorType.UNAUTHORIZED -> AnalyticsValue.String("Unauthorized")
            else -> AnalyticsValue.String("unexpected")
        }

}
