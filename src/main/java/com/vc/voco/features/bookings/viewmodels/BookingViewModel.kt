/*
 * Holds a booking screen's navigation state: an action, a string map of extras, a receipt-uploaded
 * flag and the current booking.
 */
package com.vc.voco.features.bookings.viewmodels

import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingRepo

class BookingViewModel(private val bookingRepo: BookingRepo) : BaseViewModel(bookingRepo) {
    var action: String? = null
    var value: HashMap<String, String>? = null
    var receiptUploaded = false
    var booking: Booking? = null
    /**
     * Uses navigate_to_reservation_id when present, otherwise reservation_id, and returns null
     * when value is null.
     */
    fun getBookingID(): String? {
        return if (value?.containsKey("navigate_to_reservation_id") == false)
            value?.get("reservation_id")
        else value?.get("navigate_to_reservation_id")
    }
}
