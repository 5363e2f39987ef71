/*
 * Sends an ERB error event: it builds a Retrofit Call from bodyParams via logERBError, then passes
 * it, with context, apiCallbacks and the LOG_ERB_EVENT identifier, to a new ApiExecutor's queue;
 * the method itself returns nothing.
 */
package com.bribenor.data.repository

import android.content.Context
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiExecutor
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.EventsAPIResponse
import retrofit2.Call

class ERBErrorLoggingRepo (private val seatedServices: ApiInterface, private val context: Context) {

    fun logERBEvent(apiCallbacks: ApiCallbacks, bodyParams: Map<String, Any>) {
        val call: Call<EventsAPIResponse> = seatedServices.logERBError(bodyParams)
        val apiExecutor = ApiExecutor<EventsAPIResponse>()
        apiExecutor.addCallToQueue(context, call, apiCallbacks, ApiIdentifier.LOG_ERB_EVENT)
    }
}
