/*
 * Delegates a booking plus caller text to the fragment's upcoming walk-in sheet method, returning
 * its string.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagUpcomingWalkIn(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking, text: String): String {
        return fragment.bottomSheetForUpcomingWalkIn(booking, text)
    }
}
