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

    /** A reservation or walk-in about to be made from the old restaurant page, as a user event. */
    fun logReservationIntentEvent(
        businessName: String,
        businessId: Int,
        businessCity: String,
        reservationType: String,
        source: UserEventConstants.ReservationIntentSource,
        isERBCall: Boolean,
        erbProvider: com.bribenor.data.dto.BusinessERBType
    ) {
        logUserEvent("RESERVATION_INTENT", hashMapOf(
            "business_name" to businessName, "business_id" to businessId, "business_city" to businessCity,
            "reservation_type" to reservationType, "source" to source.rawValue,
            "is_erb_call" to isERBCall, "erb_provider" to erbProvider.rawValue))
    }

    /** The support chat opened from a sheet of the old bookings tab; the source goes under "source". */
    fun logAppChatOpened(source: com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants.ChatSource) {
        logUserEvent("app_chat_opened", hashMapOf("source" to source.rawValue))
    }
}
