package com.vc.voco.core.models

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks

/**
 * Each API method first reads the stored access token; with none stored it returns without calling
 * the API, so the callbacks are never invoked.
 */
class BookingRepo(private val apiManager: SeatedAPIManger, private val prefManager: SeatedPrefManager) : BaseRepo(apiManager, prefManager) {

    fun fetchActiveBookingData(apiCallbacks: ApiCallbacks) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.getActiveBooking(apiCallbacks, authorizationToken = accessToken)
    }

    /**
     * queryParam is forwarded as the query map unchanged.
     */
    fun fetchPastBookingData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.getPastBooking(apiCallbacks, query = queryParam, authorizationToken = accessToken)
    }

    fun fetchImages(apiCallbacks: ApiCallbacks, id: Long) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.getReceipts(apiCallbacks, id, authorizationToken = accessToken)
    }

    fun addToFavorite(apiCallbacks: ApiCallbacks, addToFavoriteRequest: AddToFavoriteRequest) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.addToFavorite(apiCallbacks, addToFavoriteRequest = addToFavoriteRequest, authorizationToken = accessToken)
    }

    fun removeFromFavorite(apiCallbacks: ApiCallbacks, businessId: String) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.removeFromFavorite(apiCallbacks, businessId = businessId, authorizationToken = accessToken)
    }

    fun fetchBookingData(apiCallbacks: ApiCallbacks, id: Long) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.getBooking(apiCallbacks, id, authorizationToken = accessToken)
    }

    fun cancelBooking(apiCallbacks: ApiCallbacks, cancelBooking: CancelBooking) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.cancelBooking(apiCallbacks, cancelBooking = cancelBooking, authorizationToken = accessToken)
    }

    fun fetchBusiness(apiCallBack: ApiCallbacks, businessId: String) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.getBusiness(apiCallBack, businessId, authorizationToken = accessToken)
    }

    fun fetchReservationInviteState(apiCallBack: ApiCallbacks, queryParams: Map<String, String>) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.getReservationInvitationState(apiCallBack, query = queryParams, authorizationToken = accessToken)
    }

    fun fetchReservationHostState(apiCallBack: ApiCallbacks, id: String) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.getReservationHostState(apiCallBack, id, authorizationToken = accessToken)
    }

    fun fetchReservationInviteList(apiCallBack: ApiCallbacks,  id: String) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.getReservationInvitationList(apiCallBack, id, authorizationToken = accessToken)
    }

    fun deleteReservationInvitee(apiCallBack: ApiCallbacks, id: String) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.deleteReservationInvitee(apiCallBack, id, authorizationToken = accessToken)
    }

    /**
     * Removals and additions travel together in one request rather than as separate delete and add
     * calls.
     */
    fun addAndDeleteReservationInvitees(apiCallBack: ApiCallbacks, id: String, reservationInviteesToRemove : List<ReservationInviteeDTO>, reservationInviteesToAdd : List<ReservationInvitee>) {
        val request =
            AddAndDeleteReservationInviteesRequest(
                reservationInviteesToAdd = reservationInviteesToAdd,
                reservationInviteesToRemove = reservationInviteesToRemove
            )
        // The request object is built before the token check, so it exists even when no call is
        // made.
        val accessToken = prefManager.accessToken ?: return

        apiManager.addAndDeleteReservationInvitees(
            apiCallBack,
            id,
            request,
            authorizationToken = accessToken
        )
    }

    fun getReferralLink(): String {
        // Yields an empty string when no referral link is stored; the !! throws only if getString
        // returns null.
        return prefManager.getString("referral_link", "")!!
    }

    /**
     * Reuses the CancelBooking body but calls the separate dismiss endpoint.
     */
    fun dismissBooking(apiCallBack: ApiCallbacks, cancelBooking : CancelBooking) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.dismissBooking(apiCallBack, cancelBooking, authorizationToken = accessToken)
    }

    /**
     * guestStatus is passed through as given.
     */
    fun recordInviteeBookingResponse(apiCallBack: ApiCallbacks,id : String, guestStatus: Map<String, String>) {
        val accessToken = prefManager.accessToken ?: return
        apiManager.recordInviteeBookingResponse(apiCallBack, id,guestStatus, authorizationToken = accessToken)
    }

    /**
     * Joins first and last name with one space, e.g. "A" and "B" give "A B".
     */
    fun getUserName() = "${prefManager.firstName} ${prefManager.lastName}"

    fun addReservationInvitee(apiCallbacks: ApiCallbacks, id: String, body: ReservationInviteeRequest)
    {
        val accessToken = prefManager.accessToken ?: return
        apiManager.addReservationInvitee(apiCallbacks,id,body,authorizationToken = accessToken)
    }
}
