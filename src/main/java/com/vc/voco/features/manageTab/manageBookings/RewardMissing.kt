/*
 * Wraps a Booking as a BookingItem that passes view type 103 and the reward-missing booking layout
 * to its superclass.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class RewardMissing(override val booking: Booking):
    ManageBookingListItem.BookingItem(booking,viewType,layoutId) {
    companion object {
        const val viewType: Int = 103
        const val layoutId = R.layout.item_reward_missing_booking_view
    }
}
