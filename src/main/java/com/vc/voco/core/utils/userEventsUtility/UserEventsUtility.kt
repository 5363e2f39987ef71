package com.vc.voco.core.utils.userEventsUtility

import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.UserEventsUtilityRepo

class UserEventsUtility(
    private val userEventsUtilityRepo: UserEventsUtilityRepo
) : ApiCallbacks {

    /**
     * Passes itself as the callback, and every callback below is empty, so the caller never learns
     * whether the call succeeded, failed or had no network.
     */
    fun logUserEvent(
        eventName: String,
        params: HashMap<String, Any> = hashMapOf()
    ) {
        userEventsUtilityRepo.logCustomEvent(this, eventName, params)
    }

    /**
     * A content-viewed event of the old bookings and orders lists, e.g. ("EVENT_NAME_VIEWED_CONTENT",
     * "dineList"): the content type goes under "content_type".
     */
    fun logCustomViewedEvent(eventName: String, contentType: String) {
        logUserEvent(eventName, hashMapOf("content_type" to contentType))
    }

    override fun doBeforeApiCall() {}
    override fun doAfterApiCall() {}
    override fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier) {}
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {}
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {}

    /** The support chat opened from a sheet of the old bookings tab; the source goes under "source". */
    fun logAppChatOpened(source: com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.ChatSource) {
        logUserEvent("app_chat_opened", hashMapOf("source" to source.rawValue))
    }
}
