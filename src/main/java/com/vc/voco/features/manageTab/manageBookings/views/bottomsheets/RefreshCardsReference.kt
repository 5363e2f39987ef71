/*
 * Wraps the sheet's refreshCardsCallback as a (Boolean) -> Unit, forwarding the flag unchanged.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class RefreshCardsReference(
    private val sheet: DetailBookingMasterBottomSheet<*>
) : (Boolean) -> Unit {

    override fun invoke(shouldRefresh: Boolean) {
        sheet.refreshCardsCallback(shouldRefresh)
    }
}
