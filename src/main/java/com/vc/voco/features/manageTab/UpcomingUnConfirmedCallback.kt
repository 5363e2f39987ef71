package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

/**
 * Binds bottomSheetForUpcomingUnConfirmed on the receiver as a two-argument function. The receiver
 * must be a BookingsFragment.
 */
internal class UpcomingUnConfirmedCallback(private val receiver: Any) : Function2<Booking, String, String> {
    override fun invoke(booking: Booking, source: String): String {
        return (this.receiver as BookingsFragment).bottomSheetForUpcomingUnConfirmed(booking, source)
    }
}
