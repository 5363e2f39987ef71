/*
 * OkHttp interceptor that attaches two headers to every request: the string from
 * getEncryptedFingerPrintStaticFields and the utility's fraudPreventionVersion. Both are read from
 * the utility on each request, not kept here.
 */
package com.bribenor.data.api

import com.bribenor.data.fraudPrevention.FraudPreventUtility
import okhttp3.Interceptor
import okhttp3.Response

class FraudPreventionInterceptor(
    private val fraudPreventUtility: FraudPreventUtility
) : Interceptor {

    companion object {
        private const val KEY_XSData = "x-s-data"
        private const val KEY_XSDataV = "x-s-datav"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader(KEY_XSData, fraudPreventUtility.getEncryptedFingerPrintStaticFields())
        builder.addHeader(KEY_XSDataV, fraudPreventUtility.fraudPreventionVersion.toString())
        return chain.proceed(builder.build())
    }
}
