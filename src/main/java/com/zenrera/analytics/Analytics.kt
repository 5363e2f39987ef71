/*
 * Stores SDK and user identity values in a repository and sends tracked events over HTTP. The
 * identify methods only write repository entries and send nothing. track asks the request factory
 * to build an event request, then passes it to the HTTP client.
 */
package com.zenrera.analytics

import com.zenrera.analytics.data.AnalyticsRepository
import com.zenrera.analytics.data.ReadOnlyRepository
import com.zenrera.analytics.data.Repository
import com.zenrera.analytics.data.RepositoryData
import com.zenrera.analytics.domain.AnalyticsValue
import com.zenrera.analytics.domain.SdkDetails
import com.zenrera.analytics.http.HttpClient
import com.zenrera.analytics.http.HttpRequest
import com.zenrera.analytics.http.HttpRequestFactory
import com.zenrera.analytics.http.createHttpClient
import com.zenrera.analytics.metricsPlatform.SegmentHttpRequestFactory

internal open class Analytics(
    private val httpClient: HttpClient,
    private val repository: Repository<RepositoryData, AnalyticsValue>,
    private var httpRequestFactory: HttpRequestFactory,
) {
    /**
     * The defaults wire in the HTTP client from createHttpClient and the shared
     * AnalyticsRepository object. That same object is also handed to the Segment request factory.
     */
    constructor() : this(
        createHttpClient(),
        AnalyticsRepository,
        SegmentHttpRequestFactory(AnalyticsRepository)
    )

    open fun identifyDataSource(analyticsApiKey: String, sdkDetails: SdkDetails) {
        repository[RepositoryData.METRICS_SERVICE_API_KEY] =
            AnalyticsValue.String(analyticsApiKey)
        // The SDK name is lowercased and suffixed, so a name "Android" is stored as "android-sdk".
        repository[RepositoryData.FIDEL_API_SDK_NAME] =
            AnalyticsValue.String("${sdkDetails.name.lowercase()}-sdk")
        repository[RepositoryData.FIDEL_API_SDK_VERSION] =
            AnalyticsValue.String(sdkDetails.version)
    }

    open fun identifyMultiplatformDataSource(sdkDetails: SdkDetails) {
        repository[RepositoryData.FIDEL_API_MULTIPLATFORM_SDK_NAME] =
            AnalyticsValue.String("${sdkDetails.name.lowercase()}-sdk")
        repository[RepositoryData.FIDEL_API_MULTIPLATFORM_SDK_VERSION] =
            AnalyticsValue.String(sdkDetails.version)
    }

    open fun identifyUser(userId: String) {
        repository[RepositoryData.USER_ID] = AnalyticsValue.String(userId)
    }

    open fun track(event: String, properties: Map<String, AnalyticsValue>? = null) {
        // The request is built before it is sent. properties stays null when the caller omits it.
        val httpRequest = httpRequestFactory.makeEventTrackingRequest(event, properties)
        httpClient.sendRequest(httpRequest)
    }
}
