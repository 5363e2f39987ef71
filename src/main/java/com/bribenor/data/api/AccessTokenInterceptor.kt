/*
 * Adds the stored access token to every outgoing request as an Authorization header before the
 * request continues along the chain.
 */
package com.bribenor.data.api

import com.bribenor.data.prefs.SeatedPrefManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AccessTokenInterceptor(private val prefManager: SeatedPrefManager) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        val accessToken = prefManager.getAccessToken()
        // With no stored token the request proceeds unchanged; the token value is sent exactly as
        // stored.
        if (accessToken != null) {
            newRequest.addHeader(KEY_HEADER, accessToken)
        }
        return chain.proceed(newRequest.build())
    }

    companion object {
        private const val KEY_HEADER = "Authorization"
    }
}
