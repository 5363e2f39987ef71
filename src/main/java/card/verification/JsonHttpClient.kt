/*
 * Performs one blocking HTTP request described by an AccountRequest and returns a NetworkingResult
 * holding an exception and a parsed JSON body. execute builds the URL, opens the connection,
 * installs TlsSocketFactory for HTTPS, applies headers and any UTF-8 body, and then reads the
 * input or error stream depending on the status code. Both values can be set at once, for example
 * an error status with a JSON error body.
 */
package card.verification

import fidel.api.AccountRequest
import fidel.networking.NetworkingResult
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

internal class JsonHttpClient(
    private val urlFactory: UrlFactory = UrlFactory()
) {
    /**
     * Lines are joined without separators, which JSON parsing tolerates; an empty body makes
     * JSONObject throw, and execute then reports that exception with a null body.
     */
    private fun readJsonBody(stream: InputStream): JSONObject {
        val reader = BufferedReader(InputStreamReader(stream, StandardCharsets.UTF_8))
        val sb = StringBuilder()
        var line: String?

        do {
            line = reader.readLine()
            if (line != null) {
                sb.append(line)
            }
        } while (line != null)

        return JSONObject(sb.toString())
    }

    /**
     * Comparison is case-sensitive and a null method returns false, so only exactly "PUT" or
     * "POST" enables output.
     */
    private fun isWriteMethod(method: String?): Boolean =
        method.equals("PUT", ignoreCase = false) || method.equals("POST", ignoreCase = false)

    fun execute(request: AccountRequest): NetworkingResult {
        var exception: Exception? = null
        var json: JSONObject?
        val url: URL
        try {
            url = urlFactory.createUrl(request.url)
        } catch (e: MalformedURLException) {
            // URL and connection failures return at once with no body and no connection to
            // disconnect.
            return NetworkingResult(e,null)
        }

        val httpsURLConnection: HttpURLConnection
        try {
            httpsURLConnection = url.openConnection() as HttpURLConnection
        } catch (e: Exception) {
            return NetworkingResult(e,null)
        }

        var inputStream: InputStream? = null
        try {
            (httpsURLConnection as? HttpsURLConnection)?.sslSocketFactory = TlsSocketFactory()
            httpsURLConnection.connectTimeout = request.timeoutMillis
            httpsURLConnection.requestMethod = request.method

            request.headers.forEach { headerPair ->
                httpsURLConnection.setRequestProperty(headerPair.key.value, headerPair.value)
            }
            request.body?.let { body ->
                val postString = body.toString()
                val postBytes = postString.toByteArray(StandardCharsets.UTF_8)
                // Content-Length is the UTF-8 byte count, not the character count, so a body
                // containing "é" counts it as two bytes.
                httpsURLConnection.setRequestProperty(
                    "Content-Length",
                    postBytes.size.toString()
                )

                httpsURLConnection.doOutput = isWriteMethod(httpsURLConnection.requestMethod)
                val dataOutputStream = httpsURLConnection.outputStream
                dataOutputStream.write(postBytes)
                dataOutputStream.close()
            }
            httpsURLConnection.connect()
            val responseCode = httpsURLConnection.responseCode
            // Success means membership in request.successCodes, so a 204 counts only if it is
            // listed there.
            val success = request.successCodes.contains(responseCode)
            // Responses outside the expected codes are read from the error stream
            inputStream = if (success) httpsURLConnection.inputStream else httpsURLConnection.errorStream
            json = inputStream?.let { readJsonBody(it) }
            // A non-success status still keeps any parsed error body alongside the HTTP error
            // exception.
            if (!success) {
                exception = Exception("HTTP error with code:$responseCode")
            }
        } catch (e: Exception) {
            json = null
            exception = e
        } catch (t: Throwable) {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                // The original error is rethrown below
            }
            httpsURLConnection.disconnect()
            throw t
        }

        if (inputStream != null) {
            // A close failure replaces any earlier exception, but the parsed body is kept.
            try {
                inputStream.close()
            } catch (e: IOException) {
                exception = e
            }
        }

        httpsURLConnection.disconnect()
        return NetworkingResult(exception, json)
    }
}
