package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps bottomSheetForRewardRejected as a one-argument function. A receiver other than
 * BookingsFragment throws when invoked.
 */
internal class RewardRejectedCallback(receiver: Any) : FunctionReferenceImpl(
    1, receiver, BookingsFragment::class.java, "bottomSheetForRewardRejected", "bottomSheetForRewardRejected(Lcom/bribenor/data/dto/Booking;)Ljava/lang/String;", 0
), Function1<Booking, String> {
    override fun invoke(p1: Booking): String {
        return (this.receiver as BookingsFragment).bottomSheetForRewardRejected(p1)
    }
}
