/*
 * Runs booking repository calls for a reservation's invitations on the IO dispatcher and publishes
 * each outcome to its own shared flow for observers. Success results are emitted as they are,
 * Failure results are re-wrapped with only their throwable, and any other Resource state is
 * dropped. The reservation fetches read the id fields, so those must be set before the fetch
 * calls.
 */
package com.vc.voco.features.manageTab.manageBookings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.api.HttpErrorCodes
import com.bribenor.data.dto.InviteeDeleteResponse
import com.bribenor.data.dto.ReservationHostStateResponse
import com.bribenor.data.dto.ReservationInvitationStateResponse
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class InviteGuestViewModel(private val bookingRepo: BookingRepo) : ViewModel() {
    /**
     * These flows have no replay or buffer, so a result emitted while nothing is collecting is
     * lost; collectors should be active before a fetch starts.
     */
    val stateResponse = MutableSharedFlow<Resource<ReservationInvitationStateResponse>>()
    val stateHostResponse = MutableSharedFlow<Resource<ReservationHostStateResponse>>()
    val inviteeList = MutableSharedFlow<Resource<List<ReservationInviteeDTO>>>()
    val deleteInvitee = MutableSharedFlow<Resource<InviteeDeleteResponse>>()

    /**
     * Read only by fetchReservationInviteState, which sends it under the "reservationId" key.
     */
    var encryptedReservationId: String? = null
    /**
     * Read by the host-state and invite-list fetches.
     */
    var reservationId: String? = null

    fun fetchReservationInviteState() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null id ends the coroutine without emitting anything, so observers see neither
            // Success nor Failure.
            val resId = encryptedReservationId ?: return@launch
            val params = HashMap<String, String>()
            params["reservationId"] = resId
            val result = bookingRepo.fetchReservationInviteState(params)
            when (result) {
                is Resource.Success -> stateResponse.emit(result)
                is Resource.Failure -> stateResponse.emit(Resource.Failure(result.throwable))
                else -> Unit
            }
        }
    }

    /**
     * NotFound means the invitation is gone and there is nothing to retry; any other error code
     * re-runs the invite-state fetch.
     */
    fun onStateResponseErrorDismissRequest(errorModel: SeatedNetworkErrorModel) {
        when (errorModel.errorCode) {
            HttpErrorCodes.NotFound.code -> {
                // Nothing to retry when the invitation no longer exists
            }
            else -> fetchReservationInviteState()
        }
    }

    fun fetchReservationHostState() {
        viewModelScope.launch(Dispatchers.IO) {
            val resId = reservationId ?: return@launch
            val result = bookingRepo.fetchReservationHostState(resId)
            when (result) {
                is Resource.Success -> stateHostResponse.emit(result)
                is Resource.Failure -> stateHostResponse.emit(Resource.Failure(result.throwable))
                else -> Unit
            }
        }
    }

    /**
     * Needs no reservation id field; userId goes straight to the repository.
     */
    fun deleteReservationInvitee(userId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = bookingRepo.deleteReservationInvitee(userId)
            when (result) {
                is Resource.Success -> deleteInvitee.emit(result)
                is Resource.Failure -> deleteInvitee.emit(Resource.Failure(result.throwable))
                else -> Unit
            }
        }
    }

    fun fetchReservationInviteList() {
        viewModelScope.launch(Dispatchers.IO) {
            val resId = reservationId ?: return@launch
            val result = bookingRepo.fetchReservationInviteList(resId)
            when (result) {
                is Resource.Success -> inviteeList.emit(result)
                is Resource.Failure -> inviteeList.emit(Resource.Failure(result.throwable))
                else -> Unit
            }
        }
    }

    /**
     * Uses its reservationId parameter, which shadows the field, and publishes the outcome to none
     * of the flows.
     */
    fun recordUserReservationInviteState(
        reservationId: String,
        guestStatus: Map<String, String>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = bookingRepo.recordInviteeBookingResponse(reservationId, guestStatus)
            when (result) {
                is Resource.Success -> {

                }
                is Resource.Failure -> {

                }
                else -> Unit
            }
        }
    }
}
