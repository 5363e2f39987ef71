package com.vc.voco.features.manageTab

import com.bribenor.data.dto.Booking
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Binds bottomSheetForUpcomingUnConfirmed on the receiver as a two-argument function. The receiver
 * must be a BookingsFragment.
 */
internal class UpcomingUnConfirmedCallback(receiver: Any) : FunctionReferenceImpl(
    2, receiver, BookingsFragment::class.java, "bottomSheetForUpcomingUnConfirmed", "bottomSheetForUpcomingUnConfirmed(Lcom/bribenor/data/dto/Booking;Ljava/lang/String;)Ljava/lang/String;", 0
), Function2<Booking, String, String> {
    override fun invoke(p1: Booking, p2: String): String {
        return (this.receiver as BookingsFragment).bottomSheetForUpcomingUnConfirmed(p1, p2)
    }
}
