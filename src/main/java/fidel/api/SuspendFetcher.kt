/*
 * Fetches SDK configuration from a suspend function, so callers must run it in a coroutine.
 */
package fidel.api

import com.zenrera.entities.ApiResult

interface SuspendFetcher {
    suspend fun fetchData(): ApiResult.SDKConfigApiResult
}
