/*
 * Callback for an action chosen on a booking, overloaded so callers can also pass a source name,
 * guest and edit-cell flags, or a deeplink receipt flag.
 */
package com.vc.voco.features.manageTab.manageBookings.views

import com.bribenor.data.dto.Booking
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants

interface OnOptionClick {
    fun onOptionClicked(action: String, booking: Booking, rdpSourceName: CommonEventConstants.RDPSourceName)
    fun onOptionClicked(action: String, booking: Booking, isGuestInvited: Boolean = true, isFromEditCell: Boolean = false)
    fun onOptionClicked(action: String, booking: Booking, isReceiptUploadedFromDeeplink: Boolean = false)
}
