/*
 * Exposes the sheet's onRewardMethodClick as a no-argument () -> Unit function.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class RewardMethodClickReference(
    private val sheet: DetailBookingMasterBottomSheet<*>
) : () -> Unit {

    override fun invoke() {
        sheet.onRewardMethodClick()
    }
}
