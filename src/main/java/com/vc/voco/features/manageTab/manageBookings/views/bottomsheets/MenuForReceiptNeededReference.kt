/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForReceiptNeeded when invoked, holding the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForReceiptNeededReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForReceiptNeeded()
    }

    init {
        this.receiver = receiver
    }
}
