/*
 * Passes a booking to the fragment's reward-earned sheet method, returning the resulting string.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagRewardEarned(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking): String {
        return fragment.bottomSheetForRewardEarned(booking)
    }
}
