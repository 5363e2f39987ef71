/*
 * Wraps a Booking as a BookingItem that passes view type 109 and the upload-receipt booking layout
 * to its superclass.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class UploadReceipt(override val booking: Booking):
    ManageBookingListItem.BookingItem(booking,viewType,layoutId) {
    companion object {
        const val viewType: Int = 109
        const val layoutId = R.layout.item_upload_receipt_booking_view
    }
}
