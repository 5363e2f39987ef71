/*
 * Passes a booking to the fragment's reward-rejected sheet method and returns its string.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagRewardRejected(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking): String {
        return fragment.bottomSheetForRewardRejected(booking)
    }
}
