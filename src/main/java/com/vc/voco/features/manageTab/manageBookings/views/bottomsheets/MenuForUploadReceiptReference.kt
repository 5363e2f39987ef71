/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForUploadReceipt when invoked, holding the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForUploadReceiptReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForUploadReceipt()
    }

    init {
        this.receiver = receiver
    }
}
