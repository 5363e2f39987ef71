/*
 * Wraps bottomSheetForRewardMissing as a (Booking) -> String function value, the same call the
 * Nested variant makes.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

internal class SetObserversRewardMissingSheet(
    private val fragment: BookingsFragment
) : (Booking) -> String {
    override fun invoke(booking: Booking): String {
        return fragment.bottomSheetForRewardMissing(booking)
    }
}
