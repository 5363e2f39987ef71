/*
 * Adapts the sheet's refreshCardsCallback to a (Boolean) -> Unit function, passing the flag
 * through unchanged.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class RefreshCardsCallbackReference(
    private val sheet: DetailBookingMasterBottomSheet<*>
) : (Boolean) -> Unit {

    override fun invoke(shouldRefresh: Boolean) {
        sheet.refreshCardsCallback(shouldRefresh)
    }
}
