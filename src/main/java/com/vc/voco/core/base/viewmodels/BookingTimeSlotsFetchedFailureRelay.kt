/*
 * Passes each failure key unchanged to the wrapped callback and adds nothing else.
 */
package com.vc.voco.core.base.viewmodels

internal class BookingTimeSlotsFetchedFailureRelay constructor(private val bookingTimeSlotsFailureCallback: (String) -> Unit) : Function1<String, Unit> {
    override fun invoke(key: String) {
        bookingTimeSlotsFailureCallback.invoke(key)
    }
}
