/*
 * Declares how an analytics event and its optional properties become an HttpRequest.
 */
package com.zenrera.analytics.http

import com.zenrera.analytics.domain.AnalyticsValue

interface HttpRequestFactory {

    fun makeEventTrackingRequest(
        event: String,
        properties: Map<String, AnalyticsValue>?
    ): HttpRequest
}
