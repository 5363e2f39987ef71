/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForUpcomingUnconfirmed each time it is invoked.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForUpcomingUnconfirmedReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForUpcomingUnconfirmed()
    }

    init {
        this.receiver = receiver
    }
}
