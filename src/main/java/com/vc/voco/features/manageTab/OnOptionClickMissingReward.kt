/*
 * Adapts onPostMissingRewardReservation into a four-argument callback that forwards the offer id,
 * last action, RewardMissingType subtype and nullable booking id unchanged, so a null bookingId
 * reaches the fragment as null.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.LastAction
import com.bribenor.data.dto.RewardMissingType

internal class OnOptionClickMissingReward(
    private val fragment: BookingsFragment
) : (Long, LastAction, RewardMissingType, String?) -> Unit {
    override fun invoke(offerId: Long, lastAction: LastAction, lastActionSubtype: RewardMissingType, bookingId: String?) {
        fragment.onPostMissingRewardReservation(offerId, lastAction, lastActionSubtype, bookingId)
    }
}
