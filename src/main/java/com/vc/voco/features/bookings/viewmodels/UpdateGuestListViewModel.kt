/*
 * Lets a user mark reservation invitees for removal and sends the marked ones to the repository in
 * a single call. onGuestIconTapped enables the update button once any invitee is marked, and
 * onUpdateClick submits the deletions. The repository answers through onApiSuccess or
 * onApiFailure, which report the outcome on successfullyDeleted.
 */
package com.vc.voco.features.bookings.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.BookingRepo
import com.vc.voco.core.models.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.PickerUtility

import io.reactivex.rxjava3.core.Notification

class UpdateGuestListViewModel(private val bookingRepo: BookingRepo) : BaseViewModel(bookingRepo) {

    interface UpdateGuestListCallbacks {
        fun onUpdateClick()
        fun onCancelClick()
        fun onSkipClick()
        fun onContinueClick()
    }

    var shouldShowUpdateButton = false
    /**
     * This value is read from PickerUtility once, when the view model is created.
     */
    var newPartySize = PickerUtility.partySize
    var isButtonEnabled = MutableLiveData(false)
    val successfullyDeleted = MutableLiveData<Notification<Boolean>>()
    val reservationInvitees = ObservableArrayList<ReservationInviteeDTO>()
    var newSeatText = "seats"
    var newSeatRemovedText = "seats"
    fun onUpdateClick() {
        // The reservation id is taken from the second invitee, so nothing is sent when there are
        // fewer than two invitees. The list of invitees to add is always empty.
        if (reservationInvitees.size > 1) {
            bookingRepo.addAndDeleteReservationInvitees(this, reservationInvitees[1].reservationId.toString(), reservationInvitees.filter { it.toBeRemoved }, listOf())
        }
    }

    fun onGuestIconTapped() {
        // The state is recomputed on each tap, so unmarking the last invitee disables the button
        // again.
        isButtonEnabled.value = reservationInvitees.any { it.toBeRemoved }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        super.onApiSuccess(apiResponse)
        // Any success, whatever its type, removes the marked invitees locally. The
        // ObservableArrayList then notifies bound views of the removal.
        val list = reservationInvitees
        val markedInvitees = list.filter { it.toBeRemoved }
        list.removeAll(markedInvitees)
        successfullyDeleted.postValue(Notification.createOnNext(true))
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        super.onApiFailure(error, apiIdentifier)
        when (apiIdentifier) {
            // Only invitee-update failures are reported here; any other failure reaches only the
            // base handler.
            ApiIdentifier.ADD_AND_DELETE_INVITEES_RESERVATION -> {
                successfullyDeleted.postValue(Notification.createOnError(error))
            }
            else -> return
        }
    }
}
