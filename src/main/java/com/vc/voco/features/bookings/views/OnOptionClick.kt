package com.vc.voco.features.bookings.views

import com.vc.voco.core.models.Booking

/**
 * The booking sheets report each option tap to their parent fragment by a string key.
 */
interface OnOptionClick {
    fun onOptionClicked(action: String, booking: Booking, isGuestInvited: Boolean = true, isFromEditCell: Boolean = false)
}
