/*
 * Wraps the fragment's bottomSheetForRewardMissing as a (Booking) -> String function value and
 * returns its string unchanged.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

internal class NestedSetObserversRewardMissingSheet(
    private val fragment: BookingsFragment
) : (Booking) -> String {
    override fun invoke(booking: Booking): String {
        return fragment.bottomSheetForRewardMissing(booking)
    }
}
