/*
 * Backs a booking detail screen. It holds the `booking` being shown and calls one menu callback
 * chosen by its status. It sends cancel, favorite and receipt-image requests through
 * `BookingRepo`, passing itself as the callback, and posts each outcome to a matching LiveData as
 * a next or error `Notification`. Most actions read `booking`, so it must be set before they are
 * called, or they do nothing.
 */
package com.vc.voco.features.bookings.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.AddToFavoriteRequest
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingRepo
import com.vc.voco.core.models.BookingStatus
import com.vc.voco.core.models.Business
import com.bribenor.data.dto.CancelBooking
import com.bribenor.data.dto.CancelBookingResponse
import com.vc.voco.core.models.FavoriteObject
import com.bribenor.data.dto.ReceiptImage
import com.vc.voco.core.models.RemoveFromFavoriteResponse
import com.vc.voco.core.models.ReservationInviteeDTO
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.FavoritesUtility
import io.reactivex.rxjava3.core.Notification

class DetailBookingViewModel(private val bookingRepo: BookingRepo) : BaseViewModel(bookingRepo) {
    /**
     * Each of these four streams carries a `Notification`: a value of true or a URL list on
     * success, or the network error on failure.
     */
    val cancelBooking = MutableLiveData<Notification<Boolean>>()
    val addedToFavoriteObservable: MutableLiveData<Notification<Boolean>> = MutableLiveData()
    val removedFromFavoriteObservable: MutableLiveData<Notification<Boolean>> = MutableLiveData()
    val imagesObservable: MutableLiveData<Notification<ArrayList<String>>> = MutableLiveData()
    var booking: Booking? = null
    /**
     * Receipt URLs from every fetch so far, appended by `onApiSuccess`; it is never cleared here.
     */
    var receiptURLs: ArrayList<String> = ArrayList()

    var totalSize: Int = 0

    fun updateView(
        menuForReceiptNeeded: () -> Unit,
        menuForRewardRejected: () -> Unit,
        menuForUpcomingConfirmed: () -> Unit,
        menuForUpcomingUnconfirmed: () -> Unit,
        menuForUploadReceipt: () -> Unit,
        menuForRewardPending: () -> Unit,
        menuForRewardEarned: () -> Unit) {

        // Nothing is invoked when `booking` or its status is null, or when the status is not one
        // of these seven.
        booking?.status?.let { status ->
            when(status) {
                BookingStatus.receipt_not_approved -> {menuForReceiptNeeded()}
                BookingStatus.rewards_rejected -> {menuForRewardRejected()}
                BookingStatus.upcoming_approved ->{menuForUpcomingConfirmed()}
                BookingStatus.upcoming_awaited -> {menuForUpcomingUnconfirmed()}
                BookingStatus.upload_receipt -> {menuForUploadReceipt()}
                BookingStatus.rewards_pending -> {menuForRewardPending()}
                BookingStatus.rewards_earned -> {menuForRewardEarned()}
                else -> {}
            }
        }
    }

    /**
     * Each failure is routed by request identifier to its stream; failures for other identifiers
     * are dropped.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.CANCEL_BOOKING -> cancelBooking.postValue(
                Notification.createOnError(
                    error
                )
            )
            ApiIdentifier.ADD_FAVORITE -> addedToFavoriteObservable.postValue(
                Notification.createOnError(
                    error
                )
            )
            ApiIdentifier.REMOVE_FAVORITE -> removedFromFavoriteObservable.postValue(
                Notification.createOnError(
                    error
                )
            )
            ApiIdentifier.GET_BOOKING_RECEIPTS -> imagesObservable.postValue(
                Notification.createOnError(error)
            )
            else -> {}
        }
    }

    /**
     * Successes are routed by response type. Any other response with a non-empty collection is
     * taken as a list of receipt images, and an empty collection posts nothing.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        super.onApiSuccess(apiResponse)
        if (apiResponse is FavoriteObject) {
            addedToFavoriteObservable.postValue(Notification.createOnNext(true))
        } else if (apiResponse is RemoveFromFavoriteResponse) {
            removedFromFavoriteObservable.postValue(Notification.createOnNext(true))
        } else if (apiResponse is CancelBookingResponse) {
            cancelBooking.postValue(Notification.createOnNext(true))
        } else if (apiResponse.collection.isNotEmpty()) {

            val urls: ArrayList<String> = arrayListOf()

            (apiResponse.collection as List<ReceiptImage>).map {
                // A missing URL becomes an empty string, so the list keeps one entry per image in
                // response order.
                val readyUrl = it?.readyUrl ?: ""
                urls.add(readyUrl)
            }

            receiptURLs.addAll(urls)

            // Observers get only this batch, while `receiptURLs` keeps the running total.
            imagesObservable.postValue(Notification.createOnNext(urls))
        }
    }

    fun addToFavorite() {
        // The local favorites store is updated before the request is sent, so `isBusinessFavorite`
        // reports the new state at once.
        booking?.let { booking ->
            FavoritesUtility.addBusinessToFavorite(booking.restaurant.id.toString())
            val business = Business(booking.restaurant.id.toString())
            // The business is passed to the constructor and also assigned again in `apply`.
            bookingRepo.addToFavorite(this, AddToFavoriteRequest(business).apply {
                this.business = business
            })
        }
    }

    fun removeFromFavorite() {
        booking?.let { booking ->
            FavoritesUtility.removeBusinessFromFavorite(booking.restaurant.id.toString())
            bookingRepo.removeFromFavorite(this, booking.restaurant.id.toString())
        }
    }

    fun fetchReceiptImages(){
        booking?.let {  booking ->
            bookingRepo.fetchImages(this, booking.id)
        }
    }

    /**
     * This uses the booking passed in rather than the stored `booking`, and sends nothing if the
     * repository has no user id.
     */
    fun cancelBooking(booking: Booking) {
        bookingRepo.getUserId()?.let { userId ->
            bookingRepo.cancelBooking(this, CancelBooking(userId, booking.id))
        }
    }

    fun setInviteeList(inviteeList: List<ReservationInviteeDTO>?) {
        // The invitee list is changed on the stored booking object itself; a null list clears it.
        booking?.let { booking ->
            booking.reservationInvitees = inviteeList
        }
    }

    fun getBookingReservationInviteeList(): List<ReservationInviteeDTO>? {
        return booking?.reservationInvitees
    }

    fun getRestaurantName(): String? {
        return booking?.restaurant?.name
    }

    fun getBookingTime(): String {
        return booking?.startTimeAsIfUTC ?: ""
    }

    fun getReservationsType(): String {
        return booking?.typeLabel ?: ""
    }

    fun getPartySize(): Long {
        return booking?.partySize ?: 0
    }

    fun getPercentage(): String {
        // A missing percentage is shown as "0".
        return (booking?.percentageBack ?: 0).toString()
    }

    fun isBusinessFavorite(): Boolean {
        // Returns false when there is no booking or restaurant.
        booking?.restaurant?.let { restaurant ->
            return FavoritesUtility.isBusinessFavorite(restaurant)
        }
        return false
    }

    fun getRewardValue(): Long {
        return booking?.rewardValue ?: 0
    }
}
