/*
 * Requests consent for a card with expiry and country, reporting an enrollment result through
 * completion.
 */
package fidel.api

import com.zenrera.entities.ApiResult

interface ConsentRequester {
    fun requestConsent(cardNumber: String?, month: Int, year: Int, countryCode: String?, completion: (apiResult: ApiResult.EnrollmentApiResult) -> Unit)
}
