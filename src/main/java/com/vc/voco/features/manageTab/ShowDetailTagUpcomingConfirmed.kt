/*
 * Forwards a booking and caller-supplied text to the fragment's upcoming-confirmed sheet method,
 * returning its string.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagUpcomingConfirmed(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking, text: String): String {
        return fragment.bottomSheetForUpcomingConfirmed(booking, text)
    }
}
