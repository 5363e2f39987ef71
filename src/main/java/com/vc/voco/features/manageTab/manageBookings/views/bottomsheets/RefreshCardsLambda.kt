/*
 * Passes one refresh flag first to the sheet's own card refresh, then to its card-unlinked
 * listener.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

private class RefreshCardsLambda(
    private val sheet: DetailBookingMasterBottomSheet<*>
) : (Boolean) -> Unit {

    override fun invoke(shouldRefresh: Boolean) {
        sheet.refreshCardsCallback(shouldRefresh)
        // Skipped when no listener is set.
        sheet.cardUnlinkedListener?.refreshCardsCallback(shouldRefresh)
    }
}
