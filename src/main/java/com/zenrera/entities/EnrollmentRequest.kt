/*
 * Builds a GET for the SDK configuration, sends it through the networking client and turns the
 * first entry of the response's items array into an SdkConfig holding its apiKey. Transport
 * failures and missing bodies end in a ServiceException, and malformed bodies end in a
 * FetchException.
 */
package com.zenrera.entities

import android.content.Context
import card.verification.CardJsonField
import card.verification.HeaderName
import card.verification.JsonHttpClient
import card.verification.SdkConfig
import errors.FetchException
import errors.ServiceException
import fidel.api.DataSource
import fidel.api.SuspendFetcher
import fidel.networking.NetworkingClient
import org.json.JSONException

/**
 * Fetches the SDK configuration for Android with the host's SDK key.
 */
internal class EnrollmentRequest(
    private val customerDataSnapshot: DataSource,
    private val context: Context,
    private val networkingClient: NetworkingClient = NetworkingClient(JsonHttpClient())
) : SuspendFetcher {

    @Throws(ServiceException::class, FetchException::class)
    override suspend fun fetchData(): ApiResult.SDKConfigApiResult {
        val request = VerificationRequest()
        request.context = context
        request.url = RequestUrls.SdkConfigUrl.url()
        request.method = "GET"
        request.timeoutMillis = 10000
        request.successCodes.add(200)
        // Without an SDK key the header is left out, and the request is still sent.
        customerDataSnapshot.sdkKey()?.let { request.headers[HeaderName.SDK_KEY] = it }
        request.headers[HeaderName.CONTENT_TYPE] = HeaderName.APPLICATION_JSON.value

        val response = networkingClient.execute(request)
        val json = response.result
        // A missing body fails the same way as a transport error, in which case the cause passed
        // on may be null.
        if (response.exception != null || json == null) {
            throw ServiceException("The SDK configuration could not be fetched", response.exception)
        }
        try {
            // A missing items key, an empty items array or a missing apiKey each throw
            // JSONException here.
            val item = json.getJSONArray(CardJsonField.ITEMS.value).getJSONObject(0)
            return ApiResult.SDKConfigApiResult(SdkConfig(item.getString("apiKey")))
        } catch (e: JSONException) {
            throw FetchException("The SDK configuration could not be read", e)
        }
    }
}
