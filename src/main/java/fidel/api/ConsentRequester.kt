package fidel.api

import com.zenrera.entities.ApiResult

/**
 * Requests consent for a card and delivers an EnrollmentApiResult through the callback.
 */
interface ConsentRequester {
    fun requestConsent(cardId: String, consentId: Int, programId: Int, scheme: String, callback: (apiResult: ApiResult.EnrollmentApiResult) -> Unit)
}
