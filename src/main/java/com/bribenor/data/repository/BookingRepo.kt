/*
 * Gives callers one place to reach the booking, invitee, reward and business endpoints of
 * ApiInterface, and to read or write booking-related values in SeatedPrefManager. Most network
 * methods are suspend functions that run one ApiInterface call inside toResource and return the
 * Resource it builds. addAndDeleteReservationInvitees is different: it returns nothing and queues
 * its call through ApiExecutor, so its result reaches the caller only through the supplied
 * ApiCallbacks. Preference keys are shared with other code: "show_reward_selection" is read here
 * and set to false by CardsRepo.hideRewardSelection.
 */
package com.bribenor.data.repository

import android.content.Context
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiExecutor
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.AddAndDeleteReservationInviteesRequest
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.CancelBooking
import com.bribenor.data.dto.CancelBookingResponse
import com.bribenor.data.dto.InviteeDeleteResponse
import com.bribenor.data.dto.ReservationHostStateResponse
import com.bribenor.data.dto.ReservationInvitationStateResponse
import com.bribenor.data.dto.UserReservationInvitationResponse
import com.bribenor.data.dto.ReceiptImage
import com.bribenor.data.dto.ReservationInvitee
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.UserBalanceTransactionResponse
import com.bribenor.data.dto.createUserBalanceTransactionRequest
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.toResource

/**
 * Holds no state beyond its three collaborators, and context is used only to hand to ApiExecutor
 * in addAndDeleteReservationInvitees.
 */
class BookingRepo(
    private val prefManager: SeatedPrefManager,
    private val seatedServices: ApiInterface,
    private val context: Context
) {

    suspend fun fetchBookingData(id: Long): Resource<Booking> {
        return toResource { seatedServices.getBooking(id) }
    }

    suspend fun fetchImages(id: Long): Resource<List<ReceiptImage>> {
        // The receipts endpoint takes the booking id as text, so an id of 42 is sent as "42".
        return toResource { seatedServices.getReceipts(id.toString()) }
    }

    suspend fun fetchBusiness(businessId: String): Resource<Restaurant> {
        return toResource { seatedServices.getBusiness(businessId) }
    }

    suspend fun splitRewardAmongRecipients(request: createUserBalanceTransactionRequest): Resource<UserBalanceTransactionResponse> {
        return toResource { seatedServices.rewardSplitAmongRecipients(request) }
    }

    suspend fun cancelBooking(cancelBooking: CancelBooking): Resource<CancelBookingResponse> {
        return toResource { seatedServices.postCancelReservation(cancelBooking) }
    }

    /**
     * queryParams is passed through unchanged, so which invitation state comes back depends
     * entirely on the keys the caller supplies.
     */
    suspend fun fetchReservationInviteState(queryParams: Map<String, String>): Resource<ReservationInvitationStateResponse> {
        return toResource { seatedServices.getReservationInvitationState(queryParams) }
    }

    suspend fun fetchReservationHostState(id: String): Resource<ReservationHostStateResponse> {
        return toResource { seatedServices.getReservationHostState(id) }
    }

    suspend fun fetchReservationInviteList(id: String): Resource<List<ReservationInviteeDTO>> {
        return toResource { seatedServices.getReservationInvitationList(id) }
    }

    suspend fun deleteReservationInvitee(id: String): Resource<InviteeDeleteResponse> {
        return toResource { seatedServices.deleteReservationInvitee(id) }
    }

    suspend fun recordInviteeBookingResponse(id: String, guestStatus: Map<String, String>): Resource<UserReservationInvitationResponse> {
        return toResource { seatedServices.postReservationInvitationResponse(id, guestStatus) }
    }

    fun addAndDeleteReservationInvitees(apiCallbacks: ApiCallbacks, id: String, reservationInviteesToRemove: List<ReservationInviteeDTO>, reservationInviteesToAdd: List<ReservationInvitee>) {
        // The request constructor takes the invitees to add first and those to remove second, the
        // reverse of this method's parameter order.
        val call = seatedServices.addAndDeleteReservationInvitees(id, AddAndDeleteReservationInviteesRequest(reservationInviteesToAdd, reservationInviteesToRemove))
        // The call is only queued, so this method returns before it completes; the outcome goes to
        // apiCallbacks, with ADD_AND_DELETE_INVITEES_RESERVATION passed along with it.
        ApiExecutor<List<ReservationInviteeDTO>>().addCallToQueue(context, call, apiCallbacks, ApiIdentifier.ADD_AND_DELETE_INVITEES_RESERVATION)
    }

    /**
     * These profile getters return String?, so callers must handle null for any key that holds no
     * value.
     */
    fun getReferralLink(): String? {
        return prefManager.getString("referral_link")
    }

    fun getLastName(): String? {
        return prefManager.getString("last_name")
    }

    fun getPhoneNumber(): String? {
        return prefManager.getString("phone_number")
    }

    fun getFirstName(): String? {
        return prefManager.getString("first_name")
    }

    /**
     * Unlike the boolean and int getters in this class, this passes no default, so what a missing
     * key yields is up to SeatedPrefManager.
     */
    fun getUserReferralGiverAmount(): Float {
        return prefManager.getFloat("referral_giver_amount")
    }

    suspend fun fetchBookings(): Resource<com.bribenor.data.dto.ReservationsResponse> {
        return toResource { seatedServices.getReservations() }
    }

    /**
     * The V2 variants call separate endpoints but decode into the same response types as the
     * originals, so callers can switch between them without changing types.
     */
    suspend fun fetchBookingsV2(): Resource<com.bribenor.data.dto.ReservationsResponse> {
        return toResource { seatedServices.getReservationsV2() }
    }

    suspend fun fetchPastApprovedReservationsData(queryParams: Map<String, String>): Resource<com.bribenor.data.dto.ApprovedReservations> {
        return toResource { seatedServices.getPastApprovedReservations(queryParams) }
    }

    suspend fun fetchPastApprovedReservationsDataV2(queryParams: Map<String, String>): Resource<com.bribenor.data.dto.ApprovedReservations> {
        return toResource { seatedServices.getPastApprovedReservationsV2(queryParams) }
    }

    suspend fun fetchPastRejectedReservationsData(queryParams: Map<String, String>): Resource<com.bribenor.data.dto.RejectedReservations> {
        return toResource { seatedServices.getPastRejectedReservations(queryParams) }
    }

    /**
     * Sends the same CancelBooking body and gets the same response type as cancelBooking; only the
     * endpoint differs.
     */
    suspend fun dismissBooking(cancelBooking: CancelBooking): Resource<CancelBookingResponse> {
        return toResource { seatedServices.postDismissReservation(cancelBooking) }
    }

    suspend fun updateBooking(id: String, params: Map<String, String>): Resource<Booking> {
        return toResource { seatedServices.updateReservation(id, params) }
    }

    /**
     * Writes the flag that isBookingMade reads; until this is first called, isBookingMade returns
     * its default of false.
     */
    fun setMadeABooking(madeABooking: Boolean) {
        prefManager.put("made_a_booking", madeABooking)
    }

    fun isBookingMade(): Boolean {
        return prefManager.getBoolean("made_a_booking", false)
    }

    /** True until the user has picked a way to earn (CardsRepo.hideRewardSelection). */
    fun shouldShowRewardSelection(): Boolean {
        // A missing key counts as true, so the check is true until hideRewardSelection has run.
        return prefManager.getBoolean("show_reward_selection", true)
    }

    /**
     * The count is only stored here: the caller reads it, changes it and writes it back with
     * setRewardSelectionShownCount, and 0 is returned before the first write.
     */
    fun getRewardSelectionShownCount(): Int {
        return prefManager.getInt("reward_selection_shown_count", 0)
    }

    fun setRewardSelectionShownCount(count: Int) {
        prefManager.put("reward_selection_shown_count", count)
    }

    suspend fun postMissingRewardReservationAction(id: Long, body: com.bribenor.data.dto.MissingRewardPostBody): Resource<com.bribenor.data.dto.ReservationMissingRewardResponse> {
        return toResource { seatedServices.postMissingRewardReservationAction(id, body) }
    }


    /**
     * Adds through a suspend call that returns the invitee list, unlike
     * addAndDeleteReservationInvitees, which also removes invitees and reports through callbacks.
     */
    suspend fun addReservationInvitee(id: String, request: com.bribenor.data.dto.ReservationInviteeRequest): Resource<List<ReservationInviteeDTO>> {
        return toResource { seatedServices.addReservationInvitee(id, request) }
    }

    // Active bookings of the old rewards tab (features.rewards.viewmodels.RewardsViewModel).
    suspend fun fetchActiveBookingData(): Resource<com.bribenor.data.dto.ActiveBookingResponse> {
        return toResource { seatedServices.getActiveBookings() }
    }
}
