/*
 * Turns booking-screen requests into calls on SeatedAPIManger, first reading the stored access
 * token from SeatedPrefManager. When no token is stored, each network method returns at once
 * without passing its callbacks to the manager, so the caller gets no response at all. Results
 * come back only through the given ApiCallbacks. The referral-link and user-name helpers read
 * preferences directly and make no network call.
 */
package com.vc.voco.core.models

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks
import com.bribenor.data.dto.CancelBooking

class BookingRepo(private val apiManager: SeatedAPIManger, private val prefManager: SeatedPrefManager) : BaseRepo(apiManager, prefManager) {

    fun fetchActiveBookingData(apiCallbacks: ApiCallbacks) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.getActiveBooking(apiCallbacks, accessToken = accessToken)
    }

    /**
     * queryParam is passed on unchanged as the past-booking request parameters, so any paging or
     * filter keys are whatever the caller builds.
     */
    fun fetchPastBookingData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.getPastBooking(apiCallbacks, getMoreBookingRequest = queryParam, accessToken = accessToken)
    }

    fun fetchImages(apiCallbacks: ApiCallbacks, id: Long) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.getReceipts(apiCallbacks, id, accessToken = accessToken)
    }

    fun addToFavorite(apiCallbacks: ApiCallbacks, addToFavoriteRequest: AddToFavoriteRequest) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.addToFavorite(apiCallbacks, body = addToFavoriteRequest, accessToken = accessToken)
    }

    /**
     * businessId is sent as the id of the favorite to remove, while addToFavorite sends a full
     * request body.
     */
    fun removeFromFavorite(apiCallbacks: ApiCallbacks, businessId: String) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.removeFromFavorite(apiCallbacks, id = businessId, accessToken = accessToken)
    }

    fun fetchBookingData(apiCallbacks: ApiCallbacks, id: Long) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.getBooking(apiCallbacks, id, accessToken = accessToken)
    }

    /**
     * Dismissing a booking below reuses this same CancelBooking payload but goes to a separate
     * manager call.
     */
    fun cancelBooking(apiCallbacks: ApiCallbacks, cancelBooking: CancelBooking) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.cancelBooking(apiCallbacks, cancelBooking = cancelBooking, accessToken = accessToken)
    }

    fun fetchBusiness(apiCallBack: ApiCallbacks, businessId: String) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.getBusiness(apiCallBack, businessId, accessToken = accessToken)
    }

    /**
     * Invitation state is looked up by query parameters, whereas host state and the invite list
     * below take a reservation id.
     */
    fun fetchReservationInviteState(apiCallBack: ApiCallbacks, queryParams: Map<String, String>) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.getReservationInvitationState(apiCallBack, queryParams = queryParams, accessToken = accessToken)
    }

    fun fetchReservationHostState(apiCallBack: ApiCallbacks, id: String) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.getReservationHostState(apiCallBack, id, accessToken = accessToken)
    }

    fun fetchReservationInviteList(apiCallBack: ApiCallbacks,  id: String) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.getReservationInvitationList(apiCallBack, id, accessToken = accessToken)
    }

    fun deleteReservationInvitee(apiCallBack: ApiCallbacks, id: String) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.deleteReservationInvitee(apiCallBack, id, accessToken = accessToken)
    }

    /**
     * The combined request is built before the token is read, so with no token it is built and
     * then dropped. Removals are given as ReservationInviteeDTO and additions as
     * ReservationInvitee.
     */
    fun addAndDeleteReservationInvitees(apiCallBack: ApiCallbacks, id: String, reservationInviteesToRemove : List<ReservationInviteeDTO>, reservationInviteesToAdd : List<ReservationInvitee>) {
        val request =
            AddAndDeleteReservationInviteesRequest(
                reservationInviteesToAdd = reservationInviteesToAdd,
                reservationInviteesToRemove = reservationInviteesToRemove
            )
        val accessToken = prefManager.getAccessToken() ?: return

        apiManager.addAndDeleteReservationInvitees(
            apiCallBack,
            id,
            request,
            accessToken = accessToken
        )
    }

    fun getReferralLink(): String {
        // Reads the referral_link preference with an empty default, and the !! throws if getString
        // still returns null.
        return prefManager.getString("referral_link", "")!!
    }

    fun dismissBooking(apiCallBack: ApiCallbacks, cancelBooking : CancelBooking) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.dismissBooking(apiCallBack, cancelBooking, accessToken = accessToken)
    }

    /**
     * guestStatus is sent as a key-value map for the invitee identified by id, and its keys are
     * set by the caller.
     */
    fun recordInviteeBookingResponse(apiCallBack: ApiCallbacks,id : String, guestStatus: Map<String, String>) {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.recordInviteeBookingResponse(apiCallBack, id,guestStatus, accessToken = accessToken)
    }

    /**
     * Joins the stored first_name and last_name with one space, and each value is placed into the
     * text exactly as getString returns it, null included.
     */
    fun getUserName() = "${prefManager.getString("first_name")} ${prefManager.getString("last_name")}"

    /**
     * Adds a single invitee with its own request body, while addAndDeleteReservationInvitees sends
     * additions and removals together.
     */
    fun addReservationInvitee(apiCallbacks: ApiCallbacks, id: String, body: ReservationInviteeRequest)
    {
        val accessToken = prefManager.getAccessToken() ?: return
        apiManager.addReservationInvitee(apiCallbacks,id,body,accessToken = accessToken)
    }
}
