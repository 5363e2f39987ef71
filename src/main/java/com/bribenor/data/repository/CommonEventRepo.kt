/*
 * Sends a named app event with query and body parameters by building the logAppEvent call and
 * queuing it through ApiExecutor, tagged LOG_CUSTOM_EVENT. logEvents returns at once, the outcome
 * goes only to the ApiCallbacks passed in, and the Context is used only for queuing.
 */
package com.bribenor.data.repository

import android.content.Context
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiExecutor
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.CustomEventResponse

class CommonEventRepo(
    private val seatedServices: ApiInterface,
    private val context: Context
) {

    fun logEvents(
        apiCallbacks: ApiCallbacks,
        eventName: String,
        queryParams: Map<String, String>,
        bodyParams: HashMap<String, Any>
    ) {
        ApiExecutor<CustomEventResponse>().addCallToQueue(
            context,
            seatedServices.logAppEvent(
                eventName,
                queryParams,
                bodyParams
            ),
            apiCallbacks,
            ApiIdentifier.LOG_CUSTOM_EVENT
        )
    }

}
