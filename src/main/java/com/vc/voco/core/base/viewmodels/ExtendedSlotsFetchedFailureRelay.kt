/*
 * Passes each failure key unchanged to the wrapped extended-slots failure callback.
 */
package com.vc.voco.core.base.viewmodels

internal class ExtendedSlotsFetchedFailureRelay constructor(private val extendedBookingTimeSlotsFailureCallback: (String) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(key: String) {
        extendedBookingTimeSlotsFailureCallback.invoke(key)
    }
}
