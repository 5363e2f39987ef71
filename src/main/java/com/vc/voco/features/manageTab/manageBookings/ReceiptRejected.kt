/*
 * Row for a booking whose status is receipt_not_approved, listed under the Receipt Needed header
 * with view type 107.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class ReceiptRejected(override val booking: Booking) :
    ManageBookingListItem.BookingItem(booking, viewType, layoutId) {
    companion object {
        const val viewType = 107
        const val layoutId = R.layout.item_receipt_rejected_booking_view
    }
}
