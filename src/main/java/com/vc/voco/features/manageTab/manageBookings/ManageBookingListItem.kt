package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking

/**
 * Sealed root of every row in the bookings list. BookingItem rows wrap a Booking and UiItem rows
 * carry none, and each row's view type and layout come from its constructor.
 */
sealed class ManageBookingListItem(open val viewType: Int, open val layoutId: Int) {

    sealed class BookingItem(
        open val booking: Booking,
        override val viewType: Int,
        override val layoutId: Int
    ) : ManageBookingListItem(viewType, layoutId)

    sealed class UiItem(override val viewType: Int, override val layoutId: Int) :
        ManageBookingListItem(viewType, layoutId)

}
