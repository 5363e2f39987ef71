/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForRewardRejected when invoked, holding the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForRewardRejectedReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForRewardRejected()
    }

    init {
        this.receiver = receiver
    }
}
