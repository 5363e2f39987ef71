/*
 * Forwards a booking to the fragment's reward-pending sheet method, returning its string
 * unchanged.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagRewardPending(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking): String {
        return fragment.bottomSheetForRewardPending(booking)
    }
}
