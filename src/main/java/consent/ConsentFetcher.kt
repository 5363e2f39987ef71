/*
 * Suspends until the injected fetcher returns its data, then wraps that result's sdkConfig api key
 * in an SDKConfigResult.
 */
package consent

import app.callbacks.AnalyticsEvent
import app.callbacks.FlowResult
import errors.FetchException
import errors.ServiceException
import fidel.api.SuspendFetcher

class ConsentFetcher(private val service: SuspendFetcher) {
    @Throws(ServiceException::class, FetchException::class)
    suspend fun fetchConsentId(params: AnalyticsEvent): FlowResult.SDKConfigResult {
        // Nothing is caught here, so any failure from the fetch reaches the caller.
        val apiResult = service.fetchData()
        return FlowResult.SDKConfigResult(apiResult.sdkConfig.apiKey)
    }
}
