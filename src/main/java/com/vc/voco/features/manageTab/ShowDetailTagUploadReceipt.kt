/*
 * Forwards a booking to the fragment's upload-receipt sheet method and returns its string.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagUploadReceipt(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking): String {
        return fragment.bottomSheetForUploadReceipt(booking)
    }
}
