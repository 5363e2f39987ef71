/*
 * Sends an HttpRequest. sendRequest returns nothing, so the outcome is not reported back.
 */
package com.zenrera.analytics.http

interface HttpClient {
    fun sendRequest(httpRequest: HttpRequest)
}
