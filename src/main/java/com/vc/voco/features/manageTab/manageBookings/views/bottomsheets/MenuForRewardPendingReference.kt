/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForRewardPending when invoked, holding the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForRewardPendingReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForRewardPending()
    }

    init {
        this.receiver = receiver
    }
}
