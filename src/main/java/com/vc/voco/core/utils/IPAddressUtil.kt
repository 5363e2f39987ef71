package com.vc.voco.core.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URL
import java.util.Scanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The utility object responsible for retrieving the device's IP address.
 */
object IPAddressUtil {

    // A variable for holding the IP address once it has been retrieved and re-used if necessary
    private var cachedIpAddress: String? = null

    /**
     * A function responsible for executing a network request to retrieve the IP address
     * provide a flow ran on the IO thread for the request, and collect the data passing the IP address
     * to the set lambda block when it is retrieved. A failure response will pass a [null] value.
     */
    fun getIpAddress(coroutineScope: CoroutineScope, block: (String?) -> Unit) {
        // Avoid making the network request if the data is already present
        if (cachedIpAddress != null) {
            // On a cache hit, block runs at once on the caller's thread, with no coroutine
            // launched.
            block(cachedIpAddress)
            return
        }

        coroutineScope.launch {
            flow {
                // The "\\A" delimiter makes next() return the whole response body as one token.
                try {
                    val result =
                        Scanner(URL("https://api.ipify.org").openStream(), "UTF-8")
                            .use { it.useDelimiter("\\A").next() }

                    emit(result)
                } catch (e: Exception) {
                    // Any failure, including an empty body that makes next() throw, is reported
                    // and passed on as null.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    emit(null)
                }
            }.flowOn(Dispatchers.IO).collect {
                if (this.isActive) {
                    // Only non-blank results are cached, so a failed lookup is retried on the next
                    // call.
                    if (!it.isNullOrBlank()) {
                        cachedIpAddress = it
                    }

                    // flowOn moves only the request to IO; block runs on the scope's own
                    // dispatcher.
                    block(it)
                }
            }
        }
    }
}
