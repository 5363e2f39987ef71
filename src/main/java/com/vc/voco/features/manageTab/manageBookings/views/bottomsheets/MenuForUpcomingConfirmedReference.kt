/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForUpcomingConfirmed when invoked, holding the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForUpcomingConfirmedReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForUpcomingConfirmed()
    }

    init {
        this.receiver = receiver
    }
}
