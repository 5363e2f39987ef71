/*
 * Wraps a Booking as a BookingItem that passes view type 110 and the upcoming-unconfirmed booking
 * layout resource to its superclass.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class UpcomingUnconfirmed(override val booking: Booking):
    ManageBookingListItem.BookingItem(booking,viewType,layoutId) {
    companion object {
        const val viewType: Int = 110
        const val layoutId = R.layout.item_upcoming_unconfirmed_booking_view
    }
}
