/*
 * Forwards a booking to the fragment's receipt-needed sheet method and returns its string.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagReceiptNeeded(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking): String {
        return fragment.bottomSheetForReceiptNeeded(booking)
    }
}
