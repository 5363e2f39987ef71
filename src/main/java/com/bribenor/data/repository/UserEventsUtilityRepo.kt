/*
 * Sends custom events through the callback-based ApiExecutor queue instead of through coroutines,
 * using the context to enqueue each call.
 */
package com.bribenor.data.repository

import android.content.Context
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiExecutor
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.CustomEventResponse
import java.util.HashMap
import retrofit2.Call

class UserEventsUtilityRepo(
    private val seatedServices: ApiInterface,
    private val context: Context
) {

    /**
     * This method returns straight away. The outcome arrives later on apiCallbacks, tagged with
     * ApiIdentifier.LOG_CUSTOM_EVENT.
     */
    fun logCustomEvent(
        apiCallbacks: ApiCallbacks,
        eventName: String,
        data: HashMap<String, Any>
    ) {
        val call: Call<CustomEventResponse> = seatedServices.logCustomEvent(eventName, data)

        ApiExecutor<CustomEventResponse>().addCallToQueue(
            context, call, apiCallbacks, ApiIdentifier.LOG_CUSTOM_EVENT
        )
    }

}
