/*
 * Delegates a booking to the fragment's in-progress sheet method, returning its string unchanged.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

class ShowDetailTagInProgress(private val fragment: BookingsFragment) {
    operator fun invoke(booking: Booking): String {
        return fragment.bottomSheetForInProgress(booking)
    }
}
