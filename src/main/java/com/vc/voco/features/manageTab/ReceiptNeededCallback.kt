package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

/**
 * Wraps bottomSheetForReceiptNeeded as a one-argument function. A receiver other than
 * BookingsFragment throws when invoked.
 */
internal class ReceiptNeededCallback(private val receiver: Any) : Function1<Booking, String> {
    override fun invoke(booking: Booking): String {
        return (this.receiver as BookingsFragment).bottomSheetForReceiptNeeded(booking)
    }
}
