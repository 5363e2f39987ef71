/*
 * Row for a booking whose status is in_progress, drawn with view type 104 and the in-progress
 * booking layout.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class InProgress(override val booking: Booking) :
    ManageBookingListItem.BookingItem(booking, viewType, layoutId) {
    companion object {
        const val viewType = 104
        const val layoutId = R.layout.item_in_progress_booking_view
    }
}
