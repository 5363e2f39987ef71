/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForNoBookingTransaction each time it is invoked.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForNoBookingTransactionOldReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForNoBookingTransaction()
    }

    init {
        this.receiver = receiver
    }
}
