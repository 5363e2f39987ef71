/*
 * Builds an AndroidHttpClient with real factories: plain URL parsing, a cast of the opened
 * connection to HTTPS, and a buffered writer over the connection's output stream.
 */
package com.zenrera.analytics.http

import java.io.BufferedOutputStream
import java.io.OutputStreamWriter
import java.net.URL
import javax.net.ssl.HttpsURLConnection

fun createHttpClient(): HttpClient {
    return AndroidHttpClient(
        createURL = { url -> URL(url) },
        openUrlConnection = { url -> url.openConnection() as HttpsURLConnection },
        createParametersWriter = { connection -> OutputStreamWriter(BufferedOutputStream(connection.outputStream)) }
    )
}
