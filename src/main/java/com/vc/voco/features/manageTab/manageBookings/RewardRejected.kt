/*
 * Wraps a Booking as a BookingItem that passes view type 105 and the reward-rejected booking
 * layout to its superclass.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class RewardRejected(override val booking: Booking):
    ManageBookingListItem.BookingItem(booking,viewType,layoutId) {
    companion object {
        const val viewType: Int = 105
        const val layoutId = R.layout.item_reward_rejected_booking_view
    }
}
