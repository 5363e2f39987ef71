/*
 * Runs an account request on a coroutine dispatcher, IO by default, first trying to update the
 * device security provider and then handing the request to JsonHttpClient, whose result is
 * returned.
 */
package fidel.networking

import card.verification.JsonHttpClient
import fidel.api.AccountRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NetworkingClient(
    private val httpClient: JsonHttpClient,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val googleProviderInstaller: ProviderInstallerHelper = ProviderInstallerHelper()
) {
    suspend fun execute(request: AccountRequest): NetworkingResult =
        withContext(coroutineDispatcher) {
            val context = request.context
            try {
                // A null request context throws here and lands in the catch below, so the request
                // still runs.
                googleProviderInstaller.installProvider(context!!)
            } catch (e: Exception) {
                // A failed provider update does not stop the request
                NetworkingResult(e, null)
            }
            return@withContext httpClient.execute(request)
        }
}
