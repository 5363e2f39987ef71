package consent

import app.callbacks.AnalyticsEvent
import app.callbacks.FlowResult
import com.zenrera.entities.ApiResult
import errors.FetchException
import errors.ServiceException
import fidel.api.SuspendFetcher

/**
 * Turns the fetched SDK config into a result that carries only its API key.
 */
class ConsentFetcher(private val service: SuspendFetcher) {
    @Throws(ServiceException::class, FetchException::class)
    suspend fun fetchConsentId(params: AnalyticsEvent): FlowResult.SDKConfigResult {
        val apiResult = service.fetchData()
        // fetchData must return an SdkConfigApiResult here; any other result type throws
        // ClassCastException.
        val sdk = (apiResult as ApiResult.SDKConfigApiResult).sdkConfig
        val apiKey = sdk.apiKey
        return FlowResult.SDKConfigResult(apiKey)
    }
}
