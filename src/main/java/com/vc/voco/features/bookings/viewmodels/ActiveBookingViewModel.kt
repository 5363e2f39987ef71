/*
 * Turns the repository's active-booking, single-booking, business and dismissal callbacks into
 * Notification values posted on LiveData streams for the booking screens. fetchData,
 * fetchReservation, getBusiness and dismissBooking start requests with this view model as the
 * callback target. onApiSuccess routes each result by its runtime type, and onApiFailure routes
 * each error by its ApiIdentifier, to the matching stream. Active bookings are sorted by status
 * into four lists and flattened into one mixed list of header cells and bookings, which the
 * position-based setupBottomSheet later indexes.
 */
package com.vc.voco.features.bookings.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.ActiveBookingResponse
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingRepo
import com.vc.voco.core.models.BookingStatus
import com.vc.voco.core.models.BookingType
import com.bribenor.data.dto.CancelBooking
import com.bribenor.data.dto.CancelBookingResponse
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.features.bookings.views.adapters.BookingActiveUpcomingHeaderCell
import com.vc.voco.features.bookings.views.adapters.BookingHeaderCell
import io.reactivex.rxjava3.core.Notification

class ActiveBookingViewModel(private val bookingRepo: BookingRepo) : BaseViewModel(bookingRepo) {
    /**
     * Pending id kept as text; setData stores it and fetchReservation consumes it, and it must
     * parse as a Long to reach the repository.
     */
    var reservationId: String? = null

    /**
     * Carries the flattened list built in onApiSuccess, with header cells and Booking items mixed;
     * setupBottomSheet reads this same value to find the item at an adapter position.
     */
    val activeBookingList: MutableLiveData<Notification<ArrayList<Any>>> =
        MutableLiveData()
    val bookingFromPostBooking: MutableLiveData<Notification<Booking>> =
        MutableLiveData()
    val bookingFromDeepLink: MutableLiveData<Notification<Booking>> =
        MutableLiveData()
    val restaurantObservable: MutableLiveData<Notification<Restaurant>> =
        MutableLiveData()
    val bookingDismissed: MutableLiveData<Notification<Booking>> =
        MutableLiveData()

    /**
     * Replaced with fresh lists on each non-empty active response; an empty response leaves them
     * holding the previous contents.
     */
    var upcomingList = arrayListOf<Booking>()
    var uploadReceiptList = arrayListOf<Booking>()
    var rewardPendingList = arrayListOf<Booking>()
    var receiptRejectedList = arrayListOf<Booking>()

    /**
     * Index in the flattened list of the first upload-receipt booking, one past its header, or -1
     * until a response with such bookings arrives; later responses without them do not reset it.
     */
    var uploadReceiptHeaderIndex = -1
        private set

    var uploadReceiptAgain = false

    /**
     * The result arrives later through onApiSuccess as an ActiveBookingResponse, or through
     * onApiFailure as ACTIVE_BOOKING.
     */
    fun fetchData() {
        bookingRepo.fetchActiveBookingData(this)
    }

    /**
     * Consumes the pending id once: it is cleared even when null, and a non-numeric id is posted
     * as an error.
     */
    fun fetchReservation() {
        reservationId?.let {
            val id = it.toLongOrNull()
            if (id != null) {
                bookingRepo.fetchBookingData(this, id)
            } else {
                // Uses the same stream as a GET_BOOKING failure, so observers handle a bad id and
                // a failed fetch alike.
                bookingFromDeepLink.postValue(Notification.createOnError(SeatedNetworkErrorModel(0, "Something went wrong")))
            }
        }
        reservationId = null
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.ACTIVE_BOOKING -> {
                // Only active-booking failures get an endpoint attached before they are posted.
                error.endPoint = "/v1/user/reservation/active"
                activeBookingList.postValue(Notification.createOnError(error))
            }
            ApiIdentifier.GET_BOOKING -> bookingFromDeepLink.postValue(Notification.createOnError(error))

            ApiIdentifier.DISMISS_BOOKING -> {
                // Drops the oldest queued booking so the queue stays in step with the requests
                // still in flight; without this a later success would report the wrong booking.
                dismissedBookings.removeFirstOrNull()
                bookingDismissed.postValue(Notification.createOnError(error))
            }

            ApiIdentifier.GET_BUSINESS -> restaurantObservable.postValue(Notification.createOnError(error))
            else -> {
            }
        }
    }

    private val dismissedBookings = ArrayDeque<Booking>()
    /**
     * Each sent dismissal is queued, oldest first, and each response takes the oldest one, so
     * overlapping dismissals are each reported once.
     */
    fun dismissBooking(booking: Booking) {
        // Without a user id nothing is queued or sent and no stream is updated.
        bookingRepo.getUserId()?.let {
            dismissedBookings.addLast(booking)
            bookingRepo.dismissBooking(
                this,
                CancelBooking(it, booking.id, true)
            )
        }
    }

    /**
     * The type checks are separate ifs rather than a chain, so each one is tested for every
     * response.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if (apiResponse is Booking) {
            bookingFromDeepLink.postValue(Notification.createOnNext(apiResponse))
            SeatedLogger.d(apiResponse.id.toString())
        }
        if (apiResponse is Restaurant)
            restaurantObservable.postValue(Notification.createOnNext(apiResponse))
        if (apiResponse is CancelBookingResponse) {
            // Posts the oldest booking still waiting for its response, not data from the response.
            dismissedBookings.removeFirstOrNull()?.let { bookingDismissed.postValue(Notification.createOnNext(it)) }
        }
        if (apiResponse is ActiveBookingResponse) {
            // An empty active list posts an empty list and skips all grouping.
            if (apiResponse.active.isNotEmpty()) {
                val list = arrayListOf<Any>()
                upcomingList = arrayListOf()
                uploadReceiptList = arrayListOf()
                rewardPendingList = arrayListOf()
                receiptRejectedList = arrayListOf()
                // Any status outside these five falls to the else branch and is left out of the
                // active list.
                apiResponse.active.forEach { booking ->
                    when (booking.status) {
                        BookingStatus.receipt_not_approved -> {
                            receiptRejectedList.add(booking)
                        }
                        BookingStatus.upload_receipt -> {
                            uploadReceiptList.add(booking)
                        }
                        BookingStatus.upcoming_awaited -> {
                            upcomingList.add(booking)
                        }
                        BookingStatus.upcoming_approved -> {
                            upcomingList.add(booking)
                        }
                        BookingStatus.rewards_pending -> {
                            rewardPendingList.add(booking)
                        }
                        else -> {
                        }
                    }
                }
                // The summary cell with the upload-receipt count goes first, before any section
                // header.
                if (uploadReceiptList.isNotEmpty())
                    list.add(BookingActiveUpcomingHeaderCell(uploadReceiptList.size))
                if (upcomingList.isNotEmpty()) {
                    list.add(BookingHeaderCell("Upcoming"))
                    list.addAll(upcomingList)
                }
                if (uploadReceiptList.isNotEmpty()) {
                    list.add(BookingHeaderCell("Upload Receipt"))
                    // Example: a summary cell, an Upcoming header and two upcoming bookings fill
                    // indices 0 to 3, the Upload Receipt header lands at 4, so this records 5.
                    uploadReceiptHeaderIndex = list.size
                    list.addAll(uploadReceiptList)
                }
                if (rewardPendingList.isNotEmpty()) {
                    list.add(BookingHeaderCell("Reward Pending"))
                    list.addAll(rewardPendingList)
                }
                if (receiptRejectedList.isNotEmpty()) {
                    list.add(BookingHeaderCell("Receipts Needed"))
                    list.addAll(receiptRejectedList)
                }

                // Sections are posted in a fixed order: Upcoming, Upload Receipt, Reward Pending,
                // Receipts Needed.
                activeBookingList.postValue(Notification.createOnNext(list))
            } else {
                activeBookingList.postValue(Notification.createOnNext(arrayListOf()))
            }
        }
    }

    /**
     * Resolves the item at position in the last posted list and hands it to the builder for its
     * status. An approved walk-in uses the walk-in builder. A missing list or item gives "Data
     * Unavailable", and a status outside the five active ones gives "Data Unavailable " with a
     * trailing space.
     */
    fun setupBottomSheet(
        position: Int,
        source: String,
        bottomSheetForUpcomingConfirmed: (Booking, String) -> String,
        bottomSheetForUpcomingWalkIn: (Booking, String) -> String,
        bottomSheetForUpcomingUnConfirmed: (Booking, String) -> String,
        bottomSheetForUploadReceipt: (Booking) -> String,
        bottomSheetForReceiptNeeded: (Booking) -> String,
        bottomSheetForRewardPending: (Booking) -> String
    ) = ((activeBookingList.value?.value?.get(position)) as Booking?)?.run {
        when (this.status) {
            BookingStatus.receipt_not_approved -> bottomSheetForReceiptNeeded(this)
            BookingStatus.upcoming_approved ->
                if (this.reservationType == BookingType.walk_in)
                    bottomSheetForUpcomingWalkIn(
                        this,
                        source
                    )
                else bottomSheetForUpcomingConfirmed(
                    this,
                    source
                )
            BookingStatus.upcoming_awaited -> bottomSheetForUpcomingUnConfirmed(this, source)
            BookingStatus.upload_receipt -> bottomSheetForUploadReceipt.invoke(this)
            BookingStatus.rewards_pending -> bottomSheetForRewardPending(this)
            else -> {
                "Data Unavailable "
            }
        }
    } ?: "Data Unavailable"

    /**
     * Same routing for a booking held directly. The when has no else branch, so it must name every
     * BookingStatus value; cancelled returns an empty string.
     */
    fun setupBottomSheet(
        booking: Booking,
        source: String,
        bottomSheetForUpcomingConfirmed: (Booking, String) -> String,
        bottomSheetForUpcomingWalkIn: (Booking, String) -> String,
        bottomSheetForUpcomingUnConfirmed: (Booking, String) -> String,
        bottomSheetForUploadReceipt: (Booking) -> String,
        bottomSheetForReceiptNeeded: (Booking) -> String,
        bottomSheetForRewardPending: (Booking) -> String,
        bottomSheetForRewardEarned: (Booking) -> String,
        bottomSheetForRewardRejected: (Booking) -> String
    ): String = booking.run {
        when (this.status) {
            BookingStatus.receipt_not_approved -> bottomSheetForReceiptNeeded(this)
            BookingStatus.upcoming_approved ->
                if (this.reservationType == BookingType.walk_in)
                    bottomSheetForUpcomingWalkIn(
                        this,
                        source
                    )
                else bottomSheetForUpcomingConfirmed(
                    this,
                    source
                )
            BookingStatus.upcoming_awaited -> bottomSheetForUpcomingUnConfirmed(this, source)
            BookingStatus.upload_receipt -> bottomSheetForUploadReceipt.invoke(this)
            BookingStatus.rewards_pending -> bottomSheetForRewardPending(this)
            BookingStatus.rewards_earned -> bottomSheetForRewardEarned(this)
            BookingStatus.rewards_rejected -> bottomSheetForRewardRejected(this)
            BookingStatus.cancelled -> {
                ""
            }
        }
    }

    /**
     * The id is sent as a string, and the result reaches restaurantObservable through the
     * Restaurant or GET_BUSINESS branch.
     */
    fun getBusiness(id: Int) {
        bookingRepo.fetchBusiness(this, id.toString())
    }

    /**
     * Builds a share message. Walk-ins skip the date and time, and other bookings get the
     * formatted start time. An empty referral link gives the app-store sentence; otherwise the
     * link follows the gift-card amount, with toInt dropping any fraction.
     */
    fun getText(booking: Booking) =
        ("Join me at ${booking.restaurant.name}"
                + (if (booking.reservationType != BookingType.walk_in)
            (" " + SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                booking.startTimeAsIfUTC, "h:mm a",
                "d MMMM yyyy", " at", false, false,
                false
            ) + ". ") else ". ")
                + "I booked it on Seated! If you don’t have Seated already, "
                + bookingRepo.getReferralLink().let { referralLink ->
            if (referralLink != "") ("sign up using this link and get an extra $"
                    + Session.userReferralReceiverAmount.toInt()
                    + " Amazon gift card after our meal!\n" + referralLink) else "please install it from app store."
        })


    /**
     * Only stores the id and does not fetch it; fetchReservation must be called afterwards. A
     * given booking is posted at once to bookingFromPostBooking.
     */
    fun setData(reservationId: String?, booking: Booking?){
        this.reservationId = reservationId
        booking?.let { bookingFromPostBooking.postValue(Notification.createOnNext(it))  }
    }
}
