/*
 * Lets a user flag reservation invitees for removal and sends those deletions through the
 * repository, which answers via the ApiCallbacks overrides here. Flagging an invitee and then
 * calling onGuestIconTapped enables the update button. onUpdateClick submits the flagged invitees,
 * and on success they are dropped from reservationInvitees and successfullyDeleted receives
 * onNext(true). A failure of the invitee call posts onError.
 */
package com.vc.voco.features.manageTab.manageBookings.viewmodels

import android.annotation.SuppressLint
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.BookingRepo
import com.vc.voco.core.session.PickerUtility
import io.reactivex.rxjava3.core.Notification

@SuppressLint("CheckResult")
class UpdateGuestListViewModel(private val bookingRepo: BookingRepo) : ViewModel(),
    ApiCallbacks {

    /**
     * Read once when the view model is created, so later changes in PickerUtility do not show
     * here.
     */
    var newPartySize: Int = PickerUtility.getPartySize()
    var newSeatText: String = "seats"
    var newSeatRemovedText: String = "seats"
    var isButtonEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    var shouldShowUpdateButton = false
    val successfullyDeleted: MutableLiveData<Notification<Boolean>> = MutableLiveData()
    val reservationInvitees: ObservableArrayList<ReservationInviteeDTO> = ObservableArrayList()

    fun onUpdateClick() {
        // Needs at least two invitees and takes the reservation id from the entry at index 1. With
        // zero or one invitee nothing is sent.
        if (reservationInvitees.size > 1) {
            val it = reservationInvitees[1]
            bookingRepo.addAndDeleteReservationInvitees(
                this,
                it.reservationId.toString(),
                reservationInvitees.filter { it.toBeRemoved },
                listOf()
            )
        }
    }

    fun onGuestIconTapped() {
        isButtonEnabled.value = reservationInvitees.any { it.toBeRemoved }
    }

    /**
     * Runs on every success regardless of which call succeeded, and it always removes whatever is
     * flagged at that moment.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        reservationInvitees.removeAll(reservationInvitees.filter { it.toBeRemoved }) // Removes the invitees that were deleted
        successfullyDeleted.postValue(Notification.createOnNext(true))
    }

    override fun onApiFailure(
        error: SeatedNetworkErrorModel,
        apiIdentifier: ApiIdentifier,
    ) {
        when (apiIdentifier) {
            ApiIdentifier.ADD_AND_DELETE_INVITEES_RESERVATION -> {
                // postValue lets this callback run off the main thread. Failures from any other
                // identifier are ignored.
                successfullyDeleted.postValue(Notification.createOnError(error))
            }
            else -> {}
        }
    }

    interface UpdateGuestListCallbacks {
        fun onContinueClick()

        fun onUpdateClick()

        fun onCancelClick()

        fun onSkipClick()
    }

}
