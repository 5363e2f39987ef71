/*
 * Exposes bottomSheetForUpcomingWalkIn as a (Booking, String) -> String function, making the same
 * call as its Nested counterpart.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

internal class SetObserversUpcomingWalkInSheet(
    private val fragment: BookingsFragment
) : (Booking, String) -> String {
    override fun invoke(booking: Booking, tabId: String): String {
        return fragment.bottomSheetForUpcomingWalkIn(booking, tabId)
    }
}
