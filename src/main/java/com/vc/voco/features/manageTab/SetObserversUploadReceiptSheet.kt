/*
 * Wraps bottomSheetForUploadReceipt as a (Booking) -> String function value and returns the
 * fragment's string unchanged.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

internal class SetObserversUploadReceiptSheet(
    private val fragment: BookingsFragment
) : (Booking) -> String {
    override fun invoke(booking: Booking): String {
        return fragment.bottomSheetForUploadReceipt(booking)
    }
}
