/*
 * Row for a booking whose status is rewards_earned, listed under Past Bookings or Past Meals with
 * view type 106.
 */
package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.vc.voco.R

data class RewardEarned(override val booking: Booking) :
    ManageBookingListItem.BookingItem(booking, viewType, layoutId) {
    companion object {
        const val viewType = 106
        const val layoutId = R.layout.item_reward_earned_booking_view
    }
}
