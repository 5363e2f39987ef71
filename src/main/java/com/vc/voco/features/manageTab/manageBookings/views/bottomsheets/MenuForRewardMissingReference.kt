/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForRewardMissing when invoked, holding the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForRewardMissingReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForRewardMissing()
    }

    init {
        this.receiver = receiver
    }
}
