/*
 * Sends HTTP requests fire-and-forget. sendRequest launches a coroutine on the main dispatcher,
 * which then switches to the IO dispatcher to open the connection, set the method and headers,
 * write any body and read the status. The URL, connection and body writer come from injected
 * factories. Failures are only printed to standard error and never reach the caller.
 */
package com.zenrera.analytics.http

import java.io.IOException
import java.io.OutputStreamWriter
import java.net.URL
import java.nio.charset.StandardCharsets
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AndroidHttpClient(
    val createURL: (String) -> URL,
    val openUrlConnection: (URL) -> HttpsURLConnection,
    val createParametersWriter: (HttpsURLConnection) -> OutputStreamWriter,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
) : HttpClient {

    private val coroutineScope by lazy {
        object : CoroutineScope {
            override val coroutineContext: CoroutineContext
                get() = SupervisorJob().plus(mainDispatcher)
        }
    }

    override fun sendRequest(httpRequest: HttpRequest) {
        coroutineScope.launch {
            sendRequestAsync(httpRequest)
        }
    }

    /**
     * Runs on ioDispatcher because the connection calls block.
     */
    private suspend fun sendRequestAsync(httpRequest: HttpRequest) = withContext(ioDispatcher) {
        var connection: HttpsURLConnection? = null
        try {
            val url = createURL(httpRequest.url)
            connection = openUrlConnection(url)
            connection.requestMethod = httpRequest.method
            for ((key, value) in httpRequest.headers) {
                connection.setRequestProperty(key, value)
            }
            // Output is enabled for every method except GET.
            connection.doOutput = httpRequest.method != "GET"
            // A chunk length of 0 lets the connection pick its default chunk size, so the body
            // length need not be known beforehand.
            connection.setChunkedStreamingMode(0)

            // The byte parameters are decoded as UTF-8 before being written, and use closes the
            // writer after the flush.
            if (httpRequest.parameters != null) {
                val writer = createParametersWriter(connection)
                writer.use {
                    writer.write(String(httpRequest.parameters, StandardCharsets.UTF_8))
                    writer.flush()
                }
            }

            // Reading responseCode completes the exchange. Any status outside 200 to 299 is
            // logged; for example, 404 gives 404/100 = 4.
            val status = connection.responseCode
            if (status / 100 != 2) {
                System.err.println("Error sending events: ${connection.responseMessage}")
            }
            connection.disconnect()
        } catch (exception: IOException) {
            System.err.println("Error sending events")
        } finally {
            connection?.disconnect()
        }
    }
}
