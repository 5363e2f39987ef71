/*
 * Builds Segment track requests. Each call targets the /track endpoint with the default POST
 * method, a JSON content type and, when an API key is stored, a Basic Authorization header. The
 * body is UTF-8 JSON with the stored user ID, the event name and the caller's properties plus up
 * to four SDK values. Every value is read from the repository at call time, so a changed stored
 * value shows up in the next request.
 */
package com.zenrera.analytics.metricsPlatform

import com.zenrera.analytics.data.ReadOnlyRepository
import com.zenrera.analytics.data.RepositoryData
import com.zenrera.analytics.data.getStringValue
import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.analytics.http.HttpHeader
import com.zenrera.analytics.http.HttpRequest
import com.zenrera.analytics.http.HttpRequestFactory
import com.zenrera.analytics.utils.toBase64

internal class SegmentHttpRequestFactory(
    private val repository: ReadOnlyRepository<RepositoryData, AnalyticsValue>
) : HttpRequestFactory {

    private val apiHost = "https://api.segment.io/v1"
    private val contentTypeHeaderValue = "application/json; charset=utf-8"

    override fun makeEventTrackingRequest(
        event: String,
        properties: Map<String, AnalyticsValue>?
    ): HttpRequest = HttpRequest(
        url = "$apiHost/track",
        headers = makeTrackingRequestHeaders(),
        parameters = makeTrackingRequestParameters(
            event = event,
            properties = properties
        )
    )

    /**
     * A fresh mutable map is built on every call, so an Authorization header added for one request
     * never carries over to the next.
     */
    private fun defaultTrackingRequestHeaders() = mutableMapOf(
        HttpHeader.CONTENT_TYPE.key to contentTypeHeaderValue
    )

    private fun makeTrackingRequestHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = defaultTrackingRequestHeaders()

        val apiKey: String? = repository.getStringValue(RepositoryData.METRICS_SERVICE_API_KEY)

        apiKey?.let {
            // Basic credentials take the form user:password, so the key is the user and the
            // password is empty; a key abc is encoded as "abc:".
            val base64Credentials: String = "$it:".toBase64()
            headers[HttpHeader.AUTHORIZATION.key] = "Basic $base64Credentials"
        }

        return headers
    }

    /**
     * A missing stored user ID is sent as an empty string, not left out of the body.
     */
    private fun makeTrackingRequestParameters(
        event: String,
        properties: Map<String, AnalyticsValue>?
    ): ByteArray = SegmentTrackEventData(
        userId = repository.getStringValue(RepositoryData.USER_ID).orEmpty(),
        event = event,
        properties = enriched(properties)
    ).json.encodeToByteArray()

    /**
     * Returns null only when the caller passes no properties and no SDK value is stored, which
     * drops the properties field from the JSON.
     */
    private fun enriched(properties: Map<String, AnalyticsValue>?): Map<String, AnalyticsValue>? {
        // Copying keeps the caller's map unchanged while the SDK keys are added.
        val enrichedProperties = properties?.toMutableMap() ?: mutableMapOf()
        enrichWithSdkName(enrichedProperties)
        enrichWithSdkVersion(enrichedProperties)
        enrichWithMultiplatformSdkName(enrichedProperties)
        enrichWithMultiplatformSdkVersion(enrichedProperties)
        return if (enrichedProperties.isNotEmpty()) enrichedProperties else null
    }

    /**
     * Each enricher writes its key only when the repository has a value, and replaces any caller
     * property that uses the same key.
     */
    private fun enrichWithSdkName(enrichedProperties: MutableMap<String, AnalyticsValue>) =
        repository.getStringValue(RepositoryData.FIDEL_API_SDK_NAME)?.let {
            enrichedProperties["method"] = AnalyticsValue.String(it)
        }

    private fun enrichWithSdkVersion(enrichedProperties: MutableMap<String, AnalyticsValue>) =
        repository.getStringValue(RepositoryData.FIDEL_API_SDK_VERSION)?.let {
            enrichedProperties["sdkVersion"] = AnalyticsValue.String(it)
        }

    private fun enrichWithMultiplatformSdkName(enrichedProperties: MutableMap<String, AnalyticsValue>) =
        repository.getStringValue(RepositoryData.FIDEL_API_MULTIPLATFORM_SDK_NAME)?.let {
            enrichedProperties["multiplatformMobileMethod"] = AnalyticsValue.String(it)
        }

    private fun enrichWithMultiplatformSdkVersion(enrichedProperties: MutableMap<String, AnalyticsValue>) =
        repository.getStringValue(RepositoryData.FIDEL_API_MULTIPLATFORM_SDK_VERSION)?.let {
            enrichedProperties["multiplatformSdkVersion"] = AnalyticsValue.String(it)
        }
}
