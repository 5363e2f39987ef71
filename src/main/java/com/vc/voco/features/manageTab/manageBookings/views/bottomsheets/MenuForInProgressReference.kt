/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForInProgress when invoked, holding the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForInProgressReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForInProgress()
    }

    init {
        this.receiver = receiver
    }
}
