/*
 * Fetches the user's active bookings and publishes only those waiting for a receipt upload.
 * fetchData starts the repository call, and the response comes back through onApiSuccess or
 * onApiFailure. Both paths report to observers through uploadReceiptBookings.
 */
package com.vc.voco.features.orders.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.ActiveBookingResponse
import com.vc.voco.core.models.BookingRepo
import com.vc.voco.core.models.BookingStatus
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import io.reactivex.rxjava3.core.Notification

class SelectReceiptTypeViewModel(private val bookingRepo: BookingRepo) :
    BaseViewModel(bookingRepo) {

    fun fetchData() {
        bookingRepo.fetchActiveBookingData(this)
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {

        when (apiIdentifier) {
            ApiIdentifier.ACTIVE_BOOKING -> {
                // Tags the error with the active-reservation path before it is posted to
                // observers.
                error.endPoint = "/v1/user/reservation/active"
                uploadReceiptBookings.postValue(Notification.createOnError(error))
            }

            else -> {}
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {

        when (apiResponse) {
            is ActiveBookingResponse -> {
                // Keeps only bookings whose status is upload_receipt. For example, three active
                // bookings with one awaiting upload post a one-item list.
                if (apiResponse.active.isNotEmpty()) {
                    var tempBookings = arrayListOf<Any>()
                    apiResponse.active.forEach { booking ->
                        if (booking.status == BookingStatus.upload_receipt) {
                            tempBookings.add(booking)
                        }
                    }
                    // Observers always get a list on success, and it is empty when no booking
                    // needs a receipt.
                    if (tempBookings.isNotEmpty()) {
                        uploadReceiptBookings.postValue(Notification.createOnNext(tempBookings))
                    } else {
                        uploadReceiptBookings.postValue(Notification.createOnNext(arrayListOf()))
                    }
                } else {
                    uploadReceiptBookings.postValue(Notification.createOnNext(arrayListOf()))
                }
            }
        }
    }

    /**
     * Receives either the filtered bookings or the error for the active-booking call.
     */
    val uploadReceiptBookings = MutableLiveData<Notification<ArrayList<Any>>>()

}
