/*
 * Lets the bottom-sheet setup call the fragment's unconfirmed-upcoming builder, passing the
 * booking and source string through unchanged and returning its string.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

/**
 * Binds BookingsFragment.bottomSheetForUpcomingUnConfirmed as a two-argument function.
 */
internal class UpcomingUnConfirmedCallback(private val receiver: BookingsFragment) : Function2<Booking, String, String> {
    override fun invoke(booking: Booking, source: String): String {
        return this.receiver.bottomSheetForUpcomingUnConfirmed(booking, source)
    }
}
