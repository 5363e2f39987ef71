package com.vc.voco.features.manageTab.manageBookings.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.NoBookingABVariants
import com.bribenor.data.dto.CancelBooking
import com.bribenor.data.dto.CancelBookingResponse
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.NoBookingABTestUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DetailBookingViewModel(
    private val bookingRepo: BookingRepo,
    private val authRepo: AuthRepo
) : ViewModel() {

    /**
     * No replay is configured, so results emitted before a collector subscribes are lost.
     */
    val imagesObservable = MutableSharedFlow<Resource<ArrayList<String>>>()
    private val receiptURLs = arrayListOf<String>()

    fun fetchReceiptImages(bookingId: Long?) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null id ends the job without emitting anything, not even a failure.
            bookingId ?: return@launch
            when (val response = bookingRepo.fetchImages(bookingId)) {
                is Resource.Failure -> imagesObservable.emit(Resource.Failure(response.throwable))
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    // A null entry or a null readyUrl becomes an empty string, so there is still
                    // one URL per fetched item.
                    val urls = response.data.map{  it?.readyUrl?:"" }
                    receiptURLs.addAll(urls)
                    imagesObservable.emit(Resource.Success( ArrayList( urls )))
                }
            }
        }
    }

    var totalSize = 0

    var booking: Booking? = null

    /**
     * Runs the one callback that matches the booking's status; with no booking, or a cancelled
     * one, none runs. An earned reward under the no-booking variant A is a meal paid without a
     * booking, so it gets the no-booking-transaction menu.
     */
    fun updateView(
        upcomingUnconfirmed: () -> Unit,
        upcomingConfirmed: () -> Unit,
        inProgress: () -> Unit,
        uploadReceipt: () -> Unit,
        rewardPending: () -> Unit,
        receiptNeeded: () -> Unit,
        rewardRejected: () -> Unit,
        noBookingTransaction: () -> Unit,
        rewardMissing: () -> Unit,
        rewardEarned: () -> Unit
    ) {
        when (booking?.status) {
            BookingStatus.upcoming_awaited -> upcomingUnconfirmed()
            BookingStatus.upcoming_approved -> upcomingConfirmed()
            BookingStatus.in_progress -> inProgress()
            BookingStatus.upload_receipt -> uploadReceipt()
            BookingStatus.rewards_pending -> rewardPending()
            BookingStatus.receipt_not_approved -> receiptNeeded()
            BookingStatus.rewards_rejected -> rewardRejected()
            BookingStatus.reward_missing -> rewardMissing()
            BookingStatus.rewards_earned -> if (NoBookingABTestUtility.getNoBookingABTestVariant() == NoBookingABVariants.variantA)
                noBookingTransaction() else rewardEarned()
            else -> Unit
        }
    }

    val cancelBooking = MutableSharedFlow<Resource<CancelBookingResponse>>()

    /**
     * With no stored user id nothing is sent and nothing is emitted.
     */
    fun cancelBooking(booking: Booking) {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = authRepo.getUserId() ?: return@launch
            cancelBooking.emit(bookingRepo.cancelBooking(CancelBooking(userId, booking.id)))
        }
    }

    val missingRewardResponse = MutableSharedFlow<Resource<com.bribenor.data.dto.ReservationMissingRewardResponse>>()

    /** Reports what the user did about a booking's missing reward; the result is emitted on missingRewardResponse. */
    fun postMissingRewardReservationAction(
        bookingId: Long,
        action: com.bribenor.data.dto.LastAction,
        rewardMissingType: com.bribenor.data.dto.RewardMissingType,
        cardId: String? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            missingRewardResponse.emit(
                bookingRepo.postMissingRewardReservationAction(
                    bookingId,
                    com.bribenor.data.dto.MissingRewardPostBody(cardId, action, rewardMissingType)
                )
            )
        }
    }

    fun shouldShowRewardSelection(): Boolean = bookingRepo.shouldShowRewardSelection()

    fun isBookingMade(): Boolean = bookingRepo.isBookingMade()

    val rewardSelectionShownCount: Int
        get() = bookingRepo.getRewardSelectionShownCount()

    fun incrementRewardSelectionShownCount() {
        bookingRepo.setRewardSelectionShownCount(rewardSelectionShownCount + 1)
    }

}
