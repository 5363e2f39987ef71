/*
 * Passes a booking and caller-supplied text to the fragment's upcoming-unconfirmed sheet method,
 * returning its string.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagUpcomingUnConfirmed(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking, text: String): String {
        return fragment.bottomSheetForUpcomingUnConfirmed(booking, text)
    }
}
