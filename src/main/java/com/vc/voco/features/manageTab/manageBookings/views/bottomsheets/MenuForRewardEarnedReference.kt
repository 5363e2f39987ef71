/*
 * Wraps a DetailBookingMasterBottomSheet as a no-argument function that calls its
 * menuForRewardEarned when invoked, holding the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class MenuForRewardEarnedReference(receiver: DetailBookingMasterBottomSheet<*>) : () -> Unit {
    val receiver: DetailBookingMasterBottomSheet<*>
    override fun invoke() {
        receiver.menuForRewardEarned()
    }

    init {
        this.receiver = receiver
    }
}
