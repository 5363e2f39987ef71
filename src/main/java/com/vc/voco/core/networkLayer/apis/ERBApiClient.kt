/*
 * Builds a Retrofit service for a slot provider from its configuration. getRetrofit checks that
 * both baseUrl and timeout are present, points at the mock endpoint when one is set, and uses a
 * client from getHttpClient. That client logs full request and response bodies, passes traffic
 * through Chucker and applies one timeout to every phase.
 */
package com.vc.voco.core.networkLayer.apis

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.bribenor.data.dto.ERBProviderV1
import com.vc.voco.core.networkLayer.endpoint.MockEndPoint
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ERBApiClient(private val context: Context) : ERBClientInterface {


    /**
     * The same timeout in milliseconds covers connect, read and write; 5000 means five seconds for
     * each.
     */
    private fun getHttpClient(timeout: Long): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder().addInterceptor(logging).addInterceptor(ChuckerInterceptor(context))
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .build()
        }


    /**
     * Returns null when baseUrl or timeout is null, so callers must handle a missing service.
     */
    override fun getRetrofit(erbProviderV1: ERBProviderV1): ERBApiInterface? {
        if (erbProviderV1.baseUrl != null && erbProviderV1.timeout != null) {
            return Retrofit.Builder()
                // A configured mock endpoint takes precedence over the provider's base URL
                .baseUrl(MockEndPoint.erbMockApiEndpoint ?: erbProviderV1.baseUrl!!)
                .addConverterFactory(GsonConverterFactory.create())
                .client(getHttpClient(erbProviderV1.timeout?.toLong() ?: 0))
                .build()
                .create(ERBApiInterface::class.java)
        }
        return null
    }
}
