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
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.NoBookingABTestUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DetailBookingViewModel(
    private val bookingRepo: BookingRepo,
    private val authRepo: AuthRepo,
    private val searchRepo: SearchRepo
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

    // Members the booking detail sheets (DetailBookingMasterBottomSheet and its subclasses) read.
    val restaurantName: String
        get() = booking?.restaurant?.name ?: ""

    val bookingTime: String
        get() = booking?.startTimeAsIfUTC ?: ""

    val reservationsType: String
        get() = booking?.typeLabel ?: ""

    val partySize: Long
        get() = booking?.partySize ?: 0

    val percentage: String
        get() = (booking?.percentageBack ?: 0).toString()

    val rewardValue: Long
        get() = booking?.rewardValue ?: 0

    val bookingReservationInviteeList: List<com.bribenor.data.dto.ReservationInviteeDTO>?
        get() = booking?.reservationInvitees

    val userReferralGiverAmount: Float
        get() = bookingRepo.getUserReferralGiverAmount()

    /**
     * A past booking (reward earned or rejected) opens the restaurant page from the meal history;
     * every other status from the booking card's options.
     */
    fun getRDPOpeningSource(status: BookingStatus): com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RDPSourceName =
        if (status == BookingStatus.rewards_earned || status == BookingStatus.rewards_rejected)
            com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RDPSourceName.mealHistory
        else com.vc.voco.core.utils.compoundUtility.CommonEventConstants.RDPSourceName.bookingCardOptions

    /** The message of a failed cancellation, for the screen that shows it. */
    val shouldDismiss = androidx.lifecycle.MutableLiveData<String>()

    /** The promos of the booked restaurant; only promos with an amount are sent. */
    val observableReservationPromo = MutableSharedFlow<List<com.bribenor.data.dto.ReservationPromos>>()

    fun getReservationPromos() {
        val restaurantId = booking?.restaurant?.id ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val response = searchRepo.fetchReservationPromos(restaurantId.toString())
            if (response is Resource.Success) {
                observableReservationPromo.emit(listOf(response.data).filter { it.amount != null })
            }
        }
    }

    /** Keeps the reward method picked in the reward method sheet on the shown booking. */
    fun updateBookingRewardMethod(rewardMethodType: com.bribenor.data.enums.RewardMethodType) {
        booking = booking?.copy(spendMethod = rewardMethodType)
    }

    /** Set once a booking has just been made (ManageBookingsViewModel.setData); the detail sheet clears it on dismiss. */
    var madeABooking: Boolean
        get() = bookingRepo.isBookingMade()
        set(value) = bookingRepo.setMadeABooking(value)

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


    /** The outcome of dismissBooking: the dismissed booking, or the failure. */
    val dismissBookingResponse = MutableSharedFlow<Resource<Booking>>()

    /** Dismisses the shown booking (the user did not go); with no booking or no stored user id nothing is sent. */
    fun dismissBooking() {
        val booking = booking ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val userId = authRepo.getUserId() ?: return@launch
            when (val response = bookingRepo.dismissBooking(CancelBooking(userId, booking.id))) {
                is Resource.Success -> dismissBookingResponse.emit(Resource.Success(booking))
                is Resource.Failure -> dismissBookingResponse.emit(Resource.Failure(response.throwable))
                is Resource.Loading -> Unit
            }
        }
    }
}
