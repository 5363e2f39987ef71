/*
 * Wraps a Booking as a BookingItem that passes view type 111 and the upcoming-confirmed booking
 * layout to its superclass.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class UpcomingConfirmed(override val booking: Booking):
    ManageBookingListItem.BookingItem(booking,viewType,layoutId) {
    companion object {
        const val viewType: Int = 111
        const val layoutId = R.layout.item_upcoming_confirmed_booking_view
    }
}
