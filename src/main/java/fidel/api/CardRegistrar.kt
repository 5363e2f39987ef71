package fidel.api

import com.zenrera.entities.ApiResult

/**
 * Registers a card and delivers the outcome as a ConsentApiResult through the callback.
 */
interface CardRegistrar {
    fun register(number: String, name: String, countryCode: String, expirationMonth: Int, expirationYear: Int, callback: (apiResult: ApiResult.ConsentApiResult) -> Unit)
}
