/*
 * Adds a tracking token header to each request, fetching a token first when the repository holds
 * none or a blank one. The fetch is a GET to the current-token endpoint under baseUrl. A
 * successful body is parsed with Moshi and saved if non-blank, and the original request is then
 * sent with the token. A failed fetch sends the original request untouched. Every call to the
 * chain goes through proceedDeletingTokenOnError, which clears the repository on a 401 so a later
 * request fetches afresh.
 */
package com.dranebex.core.network.interceptors

import com.dranebex.core.models.KusTrackingToken
import com.dranebex.core.repository.KusTrackingTokenRepository
import com.dranebex.core.utils.log.KusLog
import com.squareup.moshi.Moshi
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class KusTrackingTokenInterceptor(
    private val moshi: Moshi,
    private val baseUrl: String,
    private val trackingTokenRepository: KusTrackingTokenRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = trackingTokenRepository.getToken()?.token
        val originalRequest = chain.request()
        return try {
            if (token.isNullOrBlank()) {
                KusLog.kusLogDebug("TT is null, fetching in interceptor")

                // Built from the original request, so its headers carry over while the method
                // becomes GET and the url becomes baseUrl plus CURRENT_TT_ENDPOINT.
                val ttRequest = originalRequest.newBuilder().apply {
                    get()
                    url("$baseUrl$CURRENT_TT_ENDPOINT")
                }.build()

                val ttResponse = proceedDeletingTokenOnError(chain, ttRequest)
                if (ttResponse.isSuccessful) {
                    val trackingTokenJson = ttResponse.body
                    val trackingTokenAdapter = moshi.adapter(KusTrackingToken::class.java)
                    // string() reads the whole body, consuming it.
                    val trackingToken = trackingTokenAdapter.fromJson(trackingTokenJson?.string().toString())
                    KusLog.kusLogDebug("TT Response " + trackingToken)

                    trackingToken?.let {
                        if (it.token.isNotBlank()) {
                            trackingTokenRepository.saveTrackingToken(it)
                        }
                    }

                    val newHeaders = originalRequest.newBuilder()
                    // When parsing gave null, the header is sent as an empty string rather than
                    // left out.
                    proceedDeletingTokenOnError(chain, newHeaders.addHeaders(trackingToken?.token ?: "").build())

                } else {
                    // The unused fetch response is closed before the chain is called again.
                    ttResponse.close()
                    proceedDeletingTokenOnError(chain, originalRequest)
                }
            } else {
                val newHeaders = originalRequest.newBuilder()
                proceedDeletingTokenOnError(chain, newHeaders.addHeaders(token).build())
            }
        } catch (e: Exception) {
            // Any exception, including one from proceeding, ends up here, and the original request
            // is sent again without the token header. An error from that call is not caught.
            KusLog.kusLogError("Error fetching TT in interceptor for url ${originalRequest.url}", e)
            proceedDeletingTokenOnError(chain, originalRequest)
        }
    }

    private fun proceedDeletingTokenOnError(chain: Interceptor.Chain, request: Request): Response {
        val response = chain.proceed(request)
        //Clear repository if response is unauthorized
        if (response.code == 401) {
            trackingTokenRepository.clear()
        }
        return response
    }

    private fun Request.Builder.addHeaders(token: String): Request.Builder {
        header("x-dranebex-tracking-token", token)
        return this
    }

    companion object {
        private const val CURRENT_TT_ENDPOINT = "/c/v1/tracking/tokens/current"
    }

}
