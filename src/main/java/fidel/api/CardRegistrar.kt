/*
 * Registers a card by identifier, country and expiry; the optional completion receives a consent
 * result.
 */
package fidel.api

import com.zenrera.entities.ApiResult

interface CardRegistrar {
    fun register(cardIdentifier: String, card: String?, countryCode: String, year: Int, month: Int, completion: ((apiResult: ApiResult.ConsentApiResult) -> Unit)?)
}
