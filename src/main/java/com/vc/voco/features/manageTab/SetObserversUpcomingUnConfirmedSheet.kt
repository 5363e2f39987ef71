/*
 * Exposes bottomSheetForUpcomingUnConfirmed as a (Booking, String) -> String function that passes
 * the booking and tab id straight through.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

internal class SetObserversUpcomingUnConfirmedSheet(
    private val fragment: BookingsFragment
) : (Booking, String) -> String {
    override fun invoke(booking: Booking, tabId: String): String {
        return fragment.bottomSheetForUpcomingUnConfirmed(booking, tabId)
    }
}
