package fidel.api

import com.zenrera.entities.ApiResult

internal interface SuspendFetcher {
    /**
     * Suspends until the SDK configuration result is available to the caller.
     */
    suspend fun fetchData(): ApiResult.SdkConfigApiResult
}
