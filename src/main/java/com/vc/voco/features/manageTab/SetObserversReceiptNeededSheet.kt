/*
 * Wraps bottomSheetForReceiptNeeded as a (Booking) -> String function value and returns the
 * fragment's string unchanged.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

internal class SetObserversReceiptNeededSheet(
    private val fragment: BookingsFragment
) : (Booking) -> String {
    override fun invoke(booking: Booking): String {
        return fragment.bottomSheetForReceiptNeeded(booking)
    }
}
