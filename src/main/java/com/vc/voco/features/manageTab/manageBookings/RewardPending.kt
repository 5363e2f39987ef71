/*
 * Wraps a Booking as a BookingItem that passes view type 108 and the reward-pending booking layout
 * to its superclass.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class RewardPending(override val booking: Booking):
    ManageBookingListItem.BookingItem(booking,viewType,layoutId) {
    companion object {
        const val viewType: Int = 108
        const val layoutId = R.layout.item_reward_pending_booking_view
    }
}
