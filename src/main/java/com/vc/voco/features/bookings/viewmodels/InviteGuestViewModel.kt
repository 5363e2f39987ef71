/*
 * Drives the guest-invitation flow for one reservation. It loads the invitee's and the host's
 * invitation state and the invitee list, deletes invitees and records an invitee's reply, all
 * through `BookingRepo` with itself as the callback. `encryptedReservationId` and `reservationId`
 * must be set first, or the calls that read them send nothing. Results reach observers as next or
 * error `Notification`s on four LiveData streams.
 */
package com.vc.voco.features.bookings.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.BookingRepo
import com.vc.voco.core.models.InviteeDeleteResponse
import com.vc.voco.core.models.ReservationHostStateResponse
import com.vc.voco.core.models.ReservationInvitationStateResponse
import com.vc.voco.core.models.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import io.reactivex.rxjava3.core.Notification
import java.util.HashMap

class InviteGuestViewModel(private val bookingRepo: BookingRepo) : BaseViewModel(bookingRepo) {
    val stateResponse: MutableLiveData<Notification<ReservationInvitationStateResponse>> = MutableLiveData()
    val stateHostResponse: MutableLiveData<Notification<ReservationHostStateResponse>> = MutableLiveData()
    val inviteeList: MutableLiveData<Notification<List<ReservationInviteeDTO>>> = MutableLiveData()
    val deleteInvitee: MutableLiveData<Notification<InviteeDeleteResponse>> = MutableLiveData()
    /**
     * Used only for the invitee state request; `reservationId` is used for the host state and the
     * invitee list.
     */
    var encryptedReservationId: String? = null
    var reservationId: String? = null
    fun fetchReservationInviteState() {
        encryptedReservationId?.let { id ->
            val guestStatus = HashMap<String, String>()
            guestStatus["reservationId"] = id
            bookingRepo.fetchReservationInviteState(this, guestStatus)
        }
    }

    fun fetchReservationHostState() {
        reservationId?.let { id ->
            bookingRepo.fetchReservationHostState(this, id)
        }
    }

    fun deleteReservationInvitee(userId: String) {
        bookingRepo.deleteReservationInvitee(this, userId)
    }

    fun fetchReservationInviteList() {
        reservationId?.let { id ->
            bookingRepo.fetchReservationInviteList(this, id)
        }
    }

    /**
     * The reply gets no stream of its own here. A successful response that is not one of the three
     * checked types falls through to `inviteeList`.
     */
    fun recordUserReservationInviteState(reservationId: String, guestStatus: Map<String, String>) {
        bookingRepo.recordInviteeBookingResponse(this, reservationId, guestStatus)
    }

    /**
     * Failures for other identifiers, such as recording a reply, are dropped.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.GET_INVITEE_RESERVATION_STATE -> stateResponse.postValue(Notification.createOnError(error))
            ApiIdentifier.GET_HOST_RESERVATION_STATE -> stateHostResponse.postValue(Notification.createOnError(error))
            ApiIdentifier.GET_INVITEE_RESERVATION_LIST -> inviteeList.postValue(Notification.createOnError(error))
            ApiIdentifier.DELETE_INVITEE_RESERVATION -> deleteInvitee.postValue(Notification.createOnError(error))
            else -> {}
        }
    }

    /**
     * Unlike the detail view model, this does not call the base success handler. Any response not
     * matched by type is cast to an invitee list.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if (apiResponse is ReservationInvitationStateResponse) {
            stateResponse.postValue(Notification.createOnNext(apiResponse))
        } else if (apiResponse is ReservationHostStateResponse) {
            stateHostResponse.postValue(Notification.createOnNext(apiResponse))
        } else if (apiResponse is InviteeDeleteResponse) {
            deleteInvitee.postValue(Notification.createOnNext(apiResponse))
        } else inviteeList.postValue(Notification.createOnNext(apiResponse.collection as List<ReservationInviteeDTO>))
    }
}
