/*
 * Lets the bottom-sheet setup call the fragment's reward-rejected builder, forwarding each booking
 * and returning its string result unchanged.
 */
package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking

/**
 * Wraps BookingsFragment.bottomSheetForRewardRejected as a one-argument function.
 */
internal class RewardRejectedCallback(private val receiver: BookingsFragment) : Function1<Booking, String> {
    override fun invoke(booking: Booking): String {
        return this.receiver.bottomSheetForRewardRejected(booking)
    }
}
